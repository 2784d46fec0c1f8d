/*
 * Combines a section header and an activity entry in one record: the section name and icon from
 * ActivityList sit alongside the same activity fields as ActivityInfo, plus an int type whose
 * named values are the TYPE_ constants. Only the constants and plain field access are defined
 * here. Nothing checks that the type matches the fields that were filled in.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_activity_list;

import java.util.List;

public class MissionInfo {

	/**
	 * The four codes run from 0 to 3; setType accepts any int, so a value outside this range is
	 * stored as given.
	 */
	public static final int TYPE_BANNER = 0;
	public static final int TYPE_MISSION = 1;
	public static final int TYPE_TITLE = 2;
	public static final int TYPE_PRISON = 3;

	/**
	 * Unset, type reads 0, which equals TYPE_BANNER, so a record built without calling setType
	 * looks like a banner by type alone.
	 */
	private int type;
	/**
	 * Section and activity String fields all start as empty strings, so a record filled only with
	 * activity data still returns an empty string rather than null for section_name and
	 * section_icon.
	 */
	private String section_name = "";
	private String section_icon = "";
	private Object act_transfer;
	private int act_id;
	private String act_name = "";
	private String thumbnail = "";
	private String intro = "";
	private String achievement = "";
	private int current_status;
	private String date = "";
	private int event;
	/**
	 * As in ActivityInfo, tags and act_transfer have no initializer and stay null until set.
	 */
	private List<String> tags;
	private String mark = "";
	/**
	 * Unlike ActivityInfo there is no item_type field here; type is the only classification code
	 * this class holds.
	 */
	private int progress_bar_maximum;
	private int progress_bar_value;
	private String progress_bar_description = "";

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	public String getSection_icon() {
		return section_icon;
	}

	public void setSection_icon(String section_icon) {
		this.section_icon = section_icon;
	}

	public Object getAct_transfer() {
		return act_transfer;
	}

	public void setAct_transfer(Object act_transfer) {
		this.act_transfer = act_transfer;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getAchievement() {
		return achievement;
	}

	public void setAchievement(String achievement) {
		this.achievement = achievement;
	}

	public int getCurrent_status() {
		return current_status;
	}

	public void setCurrent_status(int current_status) {
		this.current_status = current_status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getEvent() {
		return event;
	}

	public void setEvent(int event) {
		this.event = event;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public int getProgress_bar_maximum() {
		return progress_bar_maximum;
	}

	public void setProgress_bar_maximum(int progress_bar_maximum) {
		this.progress_bar_maximum = progress_bar_maximum;
	}

	public int getProgress_bar_value() {
		return progress_bar_value;
	}

	public void setProgress_bar_value(int progress_bar_value) {
		this.progress_bar_value = progress_bar_value;
	}

	public String getProgress_bar_description() {
		return progress_bar_description;
	}

	public void setProgress_bar_description(String progress_bar_description) {
		this.progress_bar_description = progress_bar_description;
	}

	public int getAct_id() {
		return act_id;
	}

	public void setAct_id(int act_id) {
		this.act_id = act_id;
	}

	public String getAct_name() {
		return act_name;
	}

	public void setAct_name(String act_name) {
		this.act_name = act_name;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
