/*
 * Mutable data holder for one slave: remaining days, a spur cooldown in seconds, a name, two
 * animation strings and a list of WorkingRecordInfo entries. Values arrive only through setters
 * and leave through the matching getters, with no checks or derived values.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_slave_info;

import java.util.List;

public class MonsterSlaveInfo {
    private int remain_days;
    private int spur_cold_down_second;
    private String slave_name;
    /**
     * Both animation strings start as empty text instead of null, so a reader gets "" when no
     * value was supplied; an explicit setter call with null still overrides this.
     */
    private String slave_work_animation = "";
    private String slave_rest_animation = "";
    private List<WorkingRecordInfo> working_record_list;


    public int getRemain_days() {
        return remain_days;
    }

    public String getSlave_name() {
        return slave_name;
    }

    public String getSlave_rest_animation() {
        return slave_rest_animation;
    }

    public String getSlave_work_animation() {
        return slave_work_animation;
    }

    public int getSpur_cold_down_second() {
        return spur_cold_down_second;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits are shared with this object;
     * it is null until set.
     */
    public List<WorkingRecordInfo> getWorking_record_list() {
        return working_record_list;
    }

    public void setRemain_days(int remain_days) {
        this.remain_days = remain_days;
    }

    public void setSlave_name(String slave_name) {
        this.slave_name = slave_name;
    }

    public void setSlave_rest_animation(String slave_rest_animation) {
        this.slave_rest_animation = slave_rest_animation;
    }

    public void setSlave_work_animation(String slave_work_animation) {
        this.slave_work_animation = slave_work_animation;
    }

    public void setSpur_cold_down_second(int spur_cold_down_second) {
        this.spur_cold_down_second = spur_cold_down_second;
    }

    public void setWorking_record_list(List<WorkingRecordInfo> working_record_list) {
        this.working_record_list = working_record_list;
    }
}
