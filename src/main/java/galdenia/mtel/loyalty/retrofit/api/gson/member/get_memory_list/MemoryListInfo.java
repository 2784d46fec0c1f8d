/*
 * Describes one memory entry: an id, a name, an icon, an unlock flag and two piece counts, each
 * behind a plain getter and setter with no checks. The two counts are stored independently, and
 * nothing here keeps total_piece_count within max_piece_count.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_memory_list;

public class MemoryListInfo {

    /**
     * Icon and name start as "", the ints start at 0 and is_unlock starts false.
     */
    private String icon = "";
    private boolean is_unlock;
    private int max_piece_count;//滿格數
    private int memory_id;
    private String name = "";
    private int total_piece_count;//目前進度

    public String getIcon() {
        return icon;
    }

    public int getMax_piece_count() {
        return max_piece_count;
    }

    public int getMemory_id() {
        return memory_id;
    }

    public String getName() {
        return name;
    }

    public int getTotal_piece_count() {
        return total_piece_count;
    }

    public boolean isIs_unlock() {
        return is_unlock;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_unlock(boolean is_unlock) {
        this.is_unlock = is_unlock;
    }

    public void setMax_piece_count(int max_piece_count) {
        this.max_piece_count = max_piece_count;
    }

    public void setMemory_id(int memory_id) {
        this.memory_id = memory_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_piece_count(int total_piece_count) {
        this.total_piece_count = total_piece_count;
    }
}
