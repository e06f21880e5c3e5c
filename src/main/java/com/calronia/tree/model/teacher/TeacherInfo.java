/*
 * Carries an outer record of a code string and a msg string alongside one nested DataBean that
 * holds a single detailed entry. Callers reach the entry through getData() and then read its
 * fields through plain getters. No method validates, converts or derives anything. Inside
 * DataBean, fields typed Object accept a value of any type, so a reader must check the runtime
 * type before casting. Unset int and long fields read as 0, and unset String and Object fields
 * read as null.
 */
package com.calronia.tree.model.teacher;

public class TeacherInfo {
	/**
	 * Kept as a String rather than a number, so checks against an expected code need equals, and
	 * no parsing happens here.
	 */
	private String code;
	/**
	 * Stays null until setData is called, so a chained getData().getX() call throws
	 * NullPointerException on an instance whose data was never set.
	 */
	private DataBean data;
	/**
	 * Stored and returned as given, and never read by any other method of this class.
	 */
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * A static nested class, so a DataBean can be created and filled without an enclosing
	 * TeacherInfo and then attached through setData.
	 */
	public static class DataBean {

		/**
		 * From here on, each field typed Object keeps exactly the object its setter received, and
		 * its getter hands that object back unchanged. A String, a number or any other type may
		 * come back, so a cast made without an instanceof check can throw ClassCastException.
		 */
		private Object country;
		private Object nation;
		private Object fin_graduate_year;
		private String class_id;
		private Object work_start_date;
		private Object contract_start_date;
		private Object name_eng;
		private Object e_mail;
		private Object health_certificate;
		/**
		 * A primitive int, so an unset id reads as 0, the same as a real id of 0.
		 */
		private int id;
		/**
		 * The create_date and update_date fields store whatever long was set, with no range check,
		 * and read as 0 until set.
		 */
		private long create_date;
		private Object contact_relation;
		private Object detail_address;
		private Object bank_card_no;
		private long update_date;
		/**
		 * No range check is made, so zero or negative values are kept as given.
		 */
		private int post_id;
		/**
		 * The text1 to text5 fields are declared out of numeric order, and that order has no
		 * effect on how they are stored or read.
		 */
		private Object text3;
		private Object text4;
		private Object text1;
		private Object nick_name;
		private Object text2;
		/**
		 * Unlike most of its neighbours, name is typed String, so its getter needs no cast.
		 */
		private String name;
		private Object resident_address;
		private Object contact_mobile;
		private Object text5;
		private String status;
		private Object birthday;
		private Object political_type;
		private Object health_certificate_expire;
		private Object fin_qualifications;
		private Object gender;
		private String organization_code;
		private Object contract_end_date;
		private Object fin_major;
		private Object bank_branch_name;
		private Object identity;
		private Object bank_name;
		private Object summary;
		private String creator;
		private Object contact_name;
		private String address;
		private Object resident_type;
		private Object work_date;
		private String head_img;
		private String mobile;
		private Object marital;
		private Object former_emp;
		private String updator;
		private Object certificate_no;
		private Object resident_detail_address;
		private Object certificate_type;
		private Object fin_school_name;
		/**
		 * The org_type and org_name fields are declared last but have the first accessors below,
		 * and that placement does not change behaviour.
		 */
		private int org_type;
		private String org_name;

		/**
		 * Each getter and setter pair below touches exactly one field, so setting one value never
		 * changes another.
		 */
		public int getOrg_type() {
			return org_type;
		}

		public void setOrg_type(int org_type) {
			this.org_type = org_type;
		}

		public String getOrg_name() {
			return org_name;
		}

		public void setOrg_name(String org_name) {
			this.org_name = org_name;
		}

		/**
		 * The result is an Object, so the caller must check its type before use.
		 */
		public Object getCountry() {
			return country;
		}

		public void setCountry(Object country) {
			this.country = country;
		}

		public Object getNation() {
			return nation;
		}

		public void setNation(Object nation) {
			this.nation = nation;
		}

		public Object getFin_graduate_year() {
			return fin_graduate_year;
		}

		public void setFin_graduate_year(Object fin_graduate_year) {
			this.fin_graduate_year = fin_graduate_year;
		}

		public String getClass_id() {
			return class_id;
		}

		public void setClass_id(String class_id) {
			this.class_id = class_id;
		}

		public Object getWork_start_date() {
			return work_start_date;
		}

		public void setWork_start_date(Object work_start_date) {
			this.work_start_date = work_start_date;
		}

		public Object getContract_start_date() {
			return contract_start_date;
		}

		public void setContract_start_date(Object contract_start_date) {
			this.contract_start_date = contract_start_date;
		}

		public Object getName_eng() {
			return name_eng;
		}

		public void setName_eng(Object name_eng) {
			this.name_eng = name_eng;
		}

		public Object getE_mail() {
			return e_mail;
		}

		public void setE_mail(Object e_mail) {
			this.e_mail = e_mail;
		}

		public Object getHealth_certificate() {
			return health_certificate;
		}

		public void setHealth_certificate(Object health_certificate) {
			this.health_certificate = health_certificate;
		}

		/**
		 * Returns the primitive id, which is 0 when no value was ever set.
		 */
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		/**
		 * Returns the stored long as is, and no unit or conversion is applied here.
		 */
		public long getCreate_date() {
			return create_date;
		}

		public void setCreate_date(long create_date) {
			this.create_date = create_date;
		}

		public Object getContact_relation() {
			return contact_relation;
		}

		public void setContact_relation(Object contact_relation) {
			this.contact_relation = contact_relation;
		}

		public Object getDetail_address() {
			return detail_address;
		}

		public void setDetail_address(Object detail_address) {
			this.detail_address = detail_address;
		}

		public Object getBank_card_no() {
			return bank_card_no;
		}

		public void setBank_card_no(Object bank_card_no) {
			this.bank_card_no = bank_card_no;
		}

		public long getUpdate_date() {
			return update_date;
		}

		public void setUpdate_date(long update_date) {
			this.update_date = update_date;
		}

		/**
		 * Returns 0 when setPost_id was never called.
		 */
		public int getPost_id() {
			return post_id;
		}

		public void setPost_id(int post_id) {
			this.post_id = post_id;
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

		public Object getText1() {
			return text1;
		}

		public void setText1(Object text1) {
			this.text1 = text1;
		}

		public Object getNick_name() {
			return nick_name;
		}

		public void setNick_name(Object nick_name) {
			this.nick_name = nick_name;
		}

		public Object getText2() {
			return text2;
		}

		public void setText2(Object text2) {
			this.text2 = text2;
		}

		/**
		 * Returns the String as stored, possibly null or empty, with no trimming.
		 */
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Object getResident_address() {
			return resident_address;
		}

		public void setResident_address(Object resident_address) {
			this.resident_address = resident_address;
		}

		public Object getContact_mobile() {
			return contact_mobile;
		}

		public void setContact_mobile(Object contact_mobile) {
			this.contact_mobile = contact_mobile;
		}

		public Object getText5() {
			return text5;
		}

		public void setText5(Object text5) {
			this.text5 = text5;
		}

		/**
		 * Status is a free String with no fixed set of values enforced here, so comparisons need
		 * equals.
		 */
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public Object getBirthday() {
			return birthday;
		}

		public void setBirthday(Object birthday) {
			this.birthday = birthday;
		}

		public Object getPolitical_type() {
			return political_type;
		}

		public void setPolitical_type(Object political_type) {
			this.political_type = political_type;
		}

		public Object getHealth_certificate_expire() {
			return health_certificate_expire;
		}

		public void setHealth_certificate_expire(Object health_certificate_expire) {
			this.health_certificate_expire = health_certificate_expire;
		}

		public Object getFin_qualifications() {
			return fin_qualifications;
		}

		public void setFin_qualifications(Object fin_qualifications) {
			this.fin_qualifications = fin_qualifications;
		}

		public Object getGender() {
			return gender;
		}

		public void setGender(Object gender) {
			this.gender = gender;
		}

		/**
		 * Returns the String as stored, and nothing checks that it matches any value on the
		 * enclosing record.
		 */
		public String getOrganization_code() {
			return organization_code;
		}

		public void setOrganization_code(String organization_code) {
			this.organization_code = organization_code;
		}

		public Object getContract_end_date() {
			return contract_end_date;
		}

		public void setContract_end_date(Object contract_end_date) {
			this.contract_end_date = contract_end_date;
		}

		public Object getFin_major() {
			return fin_major;
		}

		public void setFin_major(Object fin_major) {
			this.fin_major = fin_major;
		}

		public Object getBank_branch_name() {
			return bank_branch_name;
		}

		public void setBank_branch_name(Object bank_branch_name) {
			this.bank_branch_name = bank_branch_name;
		}

		public Object getIdentity() {
			return identity;
		}

		public void setIdentity(Object identity) {
			this.identity = identity;
		}

		public Object getBank_name() {
			return bank_name;
		}

		public void setBank_name(Object bank_name) {
			this.bank_name = bank_name;
		}

		public Object getSummary() {
			return summary;
		}

		public void setSummary(Object summary) {
			this.summary = summary;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public Object getContact_name() {
			return contact_name;
		}

		public void setContact_name(Object contact_name) {
			this.contact_name = contact_name;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Object getResident_type() {
			return resident_type;
		}

		public void setResident_type(Object resident_type) {
			this.resident_type = resident_type;
		}

		public Object getWork_date() {
			return work_date;
		}

		public void setWork_date(Object work_date) {
			this.work_date = work_date;
		}

		/**
		 * Returns the stored String unchanged, and nothing checks its format.
		 */
		public String getHead_img() {
			return head_img;
		}

		public void setHead_img(String head_img) {
			this.head_img = head_img;
		}

		/**
		 * Kept as a String, so leading zeros or other symbols survive as stored.
		 */
		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public Object getMarital() {
			return marital;
		}

		public void setMarital(Object marital) {
			this.marital = marital;
		}

		public Object getFormer_emp() {
			return former_emp;
		}

		public void setFormer_emp(Object former_emp) {
			this.former_emp = former_emp;
		}

		public String getUpdator() {
			return updator;
		}

		public void setUpdator(String updator) {
			this.updator = updator;
		}

		public Object getCertificate_no() {
			return certificate_no;
		}

		public void setCertificate_no(Object certificate_no) {
			this.certificate_no = certificate_no;
		}

		public Object getResident_detail_address() {
			return resident_detail_address;
		}

		public void setResident_detail_address(Object resident_detail_address) {
			this.resident_detail_address = resident_detail_address;
		}

		public Object getCertificate_type() {
			return certificate_type;
		}

		public void setCertificate_type(Object certificate_type) {
			this.certificate_type = certificate_type;
		}

		/**
		 * This is the last accessor pair, and like the rest it simply returns whatever Object was
		 * set, or null.
		 */
		public Object getFin_school_name() {
			return fin_school_name;
		}

		public void setFin_school_name(Object fin_school_name) {
			this.fin_school_name = fin_school_name;
		}
	}
}
