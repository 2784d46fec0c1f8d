/*
 * One titled section of the activity list, holding a section name and icon plus its ActivityInfo
 * entries; all three are null until set, and the list is stored by reference.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_activity_list;

import java.util.List;

public class ActivityList {

	private String section_name;
	private String section_icon;
	private List<ActivityInfo> act_list;

	public List<ActivityInfo> getAct_list() {
		return act_list;
	}

	public String getSection_icon() {
		return section_icon;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setAct_list(List<ActivityInfo> act_list) {
		this.act_list = act_list;
	}

	public void setSection_icon(String section_icon) {
		this.section_icon = section_icon;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}
}
