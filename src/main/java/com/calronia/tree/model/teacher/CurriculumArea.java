/*
 * Holds one record as plain mutable state in eleven private fields, each read and replaced through
 * its own getter and setter pair. No method validates, copies or derives anything, and nothing
 * links one field to another, so any of the four domain strings may be null on its own while the
 * others are set.
 */
package com.calronia.tree.model.teacher;

public class CurriculumArea{
	private String domain_four;
	private String domain_two;
	private String creator;
	private String domain_three;
	private String updator;
	/**
	 * The id here is a String, so callers compare ids with equals rather than ==.
	 */
	private String id;
	private String domain_one;
	/**
	 * Both date fields are primitive longs, so an unset date reads as 0 and cannot be told apart
	 * from a stored 0.
	 */
	private long create_date;
	private String organization_code;
	private long update_date;
	private String status;
	public String getDomain_four() {
		return domain_four;
	}
	public void setDomain_four(String domain_four) {
		this.domain_four = domain_four;
	}
	public String getDomain_two() {
		return domain_two;
	}
	public void setDomain_two(String domain_two) {
		this.domain_two = domain_two;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getDomain_three() {
		return domain_three;
	}
	public void setDomain_three(String domain_three) {
		this.domain_three = domain_three;
	}
	public String getUpdator() {
		return updator;
	}
	public void setUpdator(String updator) {
		this.updator = updator;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDomain_one() {
		return domain_one;
	}
	public void setDomain_one(String domain_one) {
		this.domain_one = domain_one;
	}
	public long getCreate_date() {
		return create_date;
	}
	public void setCreate_date(long create_date) {
		this.create_date = create_date;
	}
	public String getOrganization_code() {
		return organization_code;
	}
	public void setOrganization_code(String organization_code) {
		this.organization_code = organization_code;
	}
	public long getUpdate_date() {
		return update_date;
	}
	public void setUpdate_date(long update_date) {
		this.update_date = update_date;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
