/*
 * Bundles one record of string, int, long and Object fields and makes it passable between Android
 * components through Parcelable. writeToParcel flattens the fields into a Parcel in a fixed
 * sequence. CREATOR.createFromParcel builds a new instance and reads that same sequence back
 * through the setters. The two method bodies must stay in lockstep, because adding, removing or
 * reordering a field on one side shifts every later read. newArray lets the framework allocate
 * typed arrays when a collection of these records is parcelled.
 */
package com.calronia.tree.model.toDay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DailyAndTaskList implements Parcelable {

	private String content;
	private String code;
	private String garden_type;
	private String organization_code;
	private String use_type;
	private String use_range;
	private int id;
	private long create_date;
	private String first_class;
	private String third_class;
	private String second_class;
	private String summary;
	private String creator;
	private int end_age;
	private String sort;
	private long update_date;
	private String use_role;
	private Object text3;
	private Object text4;
	private String text1;
	private Object text2;
	private String updator;
	private Object text5;
	private int begin_age;
	private String task_type;
	private String status;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getGarden_type() {
		return garden_type;
	}

	public void setGarden_type(String garden_type) {
		this.garden_type = garden_type;
	}

	public String getOrganization_code() {
		return organization_code;
	}

	public void setOrganization_code(String organization_code) {
		this.organization_code = organization_code;
	}

	public String getUse_type() {
		return use_type;
	}

	public void setUse_type(String use_type) {
		this.use_type = use_type;
	}

	public String getUse_range() {
		return use_range;
	}

	public void setUse_range(String use_range) {
		this.use_range = use_range;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getCreate_date() {
		return create_date;
	}

	public void setCreate_date(long create_date) {
		this.create_date = create_date;
	}

	public String getFirst_class() {
		return first_class;
	}

	public void setFirst_class(String first_class) {
		this.first_class = first_class;
	}

	public String getThird_class() {
		return third_class;
	}

	public void setThird_class(String third_class) {
		this.third_class = third_class;
	}

	public String getSecond_class() {
		return second_class;
	}

	public void setSecond_class(String second_class) {
		this.second_class = second_class;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public int getEnd_age() {
		return end_age;
	}

	public void setEnd_age(int end_age) {
		this.end_age = end_age;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public long getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(long update_date) {
		this.update_date = update_date;
	}

	public String getUse_role() {
		return use_role;
	}

	public void setUse_role(String use_role) {
		this.use_role = use_role;
	}

	public Object getText3() {
		return text3;
	}

	public void setText3(Object text3) {
		this.text3 = text3;
	}

	public Object getText4() {
		return text4;
	}

	public void setText4(Object text4) {
		this.text4 = text4;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public Object getText2() {
		return text2;
	}

	public void setText2(Object text2) {
		this.text2 = text2;
	}

	public String getUpdator() {
		return updator;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}

	public Object getText5() {
		return text5;
	}

	public void setText5(Object text5) {
		this.text5 = text5;
	}

	public int getBegin_age() {
		return begin_age;
	}

	public void setBegin_age(int begin_age) {
		this.begin_age = begin_age;
	}

	public String getTask_type() {
		return task_type;
	}

	public void setTask_type(String task_type) {
		this.task_type = task_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors, which fits a writeToParcel that
		// writes only strings and primitives.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is not consulted, and every field is written each time.
		dest.writeString(this.content);
		dest.writeString(this.code);
		dest.writeString(this.garden_type);
		dest.writeString(this.organization_code);
		dest.writeString(this.use_type);
		// The organization_code and use_type values are written a second time here, and
		// createFromParcel reads both pairs, so the stream stays aligned and the second read sets
		// the same value again.
		dest.writeString(this.organization_code);
		dest.writeString(this.use_type);
		dest.writeString(this.use_range);
		// Primitives go through writeInt and writeLong, so an unset id or date travels as 0, never
		// as null.
		dest.writeInt(this.id);
		dest.writeLong(this.create_date);
		dest.writeString(this.first_class);
		dest.writeString(this.third_class);
		dest.writeString(this.second_class);
		dest.writeString(this.summary);
		dest.writeString(this.creator);
		dest.writeInt(this.end_age);
		dest.writeString(this.sort);
		dest.writeLong(this.update_date);
		dest.writeString(this.use_role);
		// Object fields are written in string form, null staying null. After createFromParcel,
		// text2 through text5 hold String instances whatever type was set before.
		dest.writeString(Objects.toString(this.text3, null));
		dest.writeString(Objects.toString(this.text4, null));
		// Since text1 is already typed String, it is written directly, without conversion.
		dest.writeString(this.text1);
		dest.writeString(Objects.toString(this.text2, null));
		dest.writeString(this.updator);
		dest.writeString(Objects.toString(this.text5, null));
		dest.writeInt(this.begin_age);
		dest.writeString(this.task_type);
		dest.writeString(this.status);
	}

	/**
	 * createFromParcel uses this public no-argument constructor before filling the fields through
	 * setters. Until then, every field is null or 0.
	 */
	public DailyAndTaskList() {
	}

	/**
	 * The field must be a public static final named CREATOR, because the Parcelable mechanism
	 * locates it by that name to rebuild instances.
	 */
	public static final Creator<DailyAndTaskList> CREATOR = new Creator<DailyAndTaskList>() {
		public DailyAndTaskList createFromParcel(Parcel source) {
			// read in the same order writeToParcel writes
			DailyAndTaskList p = new DailyAndTaskList();
			p.setContent(source.readString());
			p.setCode(source.readString());
			p.setGarden_type(source.readString());
			p.setOrganization_code(source.readString());
			p.setUse_type(source.readString());
			// These reads take the repeated organization_code and use_type pair. Removing them
			// without also removing the matching writes would move every following field two slots
			// out of place.
			p.setOrganization_code(source.readString());
			p.setUse_type(source.readString());
			p.setUse_range(source.readString());
			// The readInt and readLong calls must line up exactly with the matching writeInt and
			// writeLong calls, because a Parcel stores no field names or type tags to recover from
			// a mismatch.
			p.setId(source.readInt());
			p.setCreate_date(source.readLong());
			p.setFirst_class(source.readString());
			p.setThird_class(source.readString());
			p.setSecond_class(source.readString());
			p.setSummary(source.readString());
			p.setCreator(source.readString());
			p.setEnd_age(source.readInt());
			p.setSort(source.readString());
			p.setUpdate_date(source.readLong());
			p.setUse_role(source.readString());

			p.setText3(source.readString());
			p.setText4(source.readString());
			p.setText1(source.readString());
			p.setText2(source.readString());

			p.setUpdator(source.readString());
			p.setText5(source.readString());
			// begin_age and end_age come back as plain ints, with no check on their relation to
			// each other.
			p.setBegin_age(source.readInt());
			p.setTask_type(source.readString());
			p.setStatus(source.readString());

			return p;
		}

		// Returns an array of the requested size with every element null, ready for the caller to
		// fill.
		public DailyAndTaskList[] newArray(int size) {
			return new DailyAndTaskList[size];
		}
	};


}
