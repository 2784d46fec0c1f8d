/*
 * Describes one activity entry in a list section, with name, thumbnail, intro, achievement,
 * status, date, tags, a mark and progress bar figures. Every String field starts as an empty
 * string, so those getters return non-null values unless a setter is given null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_activity_list;

import java.util.List;

public class ActivityInfo {
	
	/**
	 * Typed as Object and null until set, so callers must check for null and its runtime type
	 * before use.
	 */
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
	 * Unlike the String fields, tags has no initializer, so it is null rather than empty until
	 * set; check before iterating.
	 */
	private List<String> tags;
	private String mark = "";
	/**
	 * Maximum and value are independent ints with no bounds check; a fresh object reads 0 and 0,
	 * so a caller computing value divided by maximum must guard against a zero maximum.
	 */
	private int progress_bar_maximum;
	private int progress_bar_value;
	private String progress_bar_description = "";
	/**
	 * A raw int with no named constants here, whereas MissionInfo names the values of its type
	 * field.
	 */
	private int item_type;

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

	public int getItem_type() {
		return item_type;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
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
