/*
 * Holds one detailed course-plan record as a mutable JavaBean, with a list of domain entries
 * carried in the nested DomainListBean type. Every field has one plain getter and setter that
 * store and return values as given, with no validation, conversion or copying, so lists handed in
 * stay shared with the caller. Data comes in only through setters, field by field, and goes out
 * through getters. Field types vary: id, plan_id, the two ages and text23 are ints that default to
 * 0, the two dates are longs, and many textN and *_type fields are Object and accept any value.
 */
package com.calronia.tree.model.coursePlan;

import java.util.List;

/**
 * Instances start with every reference field null and every primitive at zero, so a caller must
 * handle null from any getter whose field was never set.
 */
public class BasicCourseListDetailed {

    private String updator;
    /**
     * text20 to text22 are Object, so any value fits; text23 below is an int and reads 0 when
     * unset.
     */
    private Object text20;
    private Object text22;
    private Object text21;
    private int text23;
    /**
     * target_one and target_two are Strings but target_three is Object, so the three targets are
     * not read alike.
     */
    private String target_two;
    private int id;
    /**
     * Held as a primitive long, so an unset date reads 0 rather than null; this class gives the
     * number no unit or meaning.
     */
    private long create_date;
    /**
     * The five *_type fields are all Object, and nothing here links them to one another or to the
     * String type field.
     */
    private Object third_type;
    /**
     * end_age and start_age are independent ints: no code here keeps start_age at or below
     * end_age, so callers must keep the range sensible themselves, and both read 0 when unset.
     */
    private int end_age;
    private String course_name;
    private Object text15;
    private String text14;
    private Object text17;
    private Object text16;
    private Object text19;
    private Object text18;
    /**
     * Same long form as create_date; nothing orders the two values.
     */
    private long update_date;
    private String plan_name;
    private Object text3;
    private Object text11;
    private Object text4;
    private Object text10;
    /**
     * text1, text5, text6, text7 and text14 are Strings, while the other textN fields are Object
     * or int; each accessor keeps its field's own type.
     */
    private String text1;
    private Object text13;
    private Object text2;
    private Object text12;
    /**
     * domain is a single String, separate from domainList below; nothing here keeps the two in
     * agreement.
     */
    private String domain;
    private int start_age;
    private String text7;
    private Object text8;
    private String text5;
    private String text6;
    private String target_one;
    private String course_source;
    private Object text9;
    private String status;
    private String plan_img;
    private String link;
    private Object target_three;
    private String organization_code;
    private Object composing;
    private String summary;
    private String process;
    private String creator;
    /**
     * plan_video is Object while plan_img is a String, so the two media fields need different
     * handling when read.
     */
    private Object plan_video;
    private String suggest;
    private String environment;
    /**
     * hide is kept as a String rather than a boolean, so any text, null included, is stored
     * unchanged.
     */
    private String hide;
    private Object second_type;
    /**
     * composing_count is an Object, not a number type, even though id and plan_id are ints, so a
     * reader must convert it.
     */
    private Object composing_count;
    /**
     * plan_id is separate from id; both are ints that read 0 until set.
     */
    private int plan_id;
    /**
     * An unbounded wildcard list: elements come back as Object, and through this type only null
     * can be added, so callers must cast each element they read.
     */
    private List<?> fileList;
    /**
     * The nested domain entries. The field is null until set, and the getter hands out the stored
     * list itself, so changes made through it change this object.
     */
    private List<DomainListBean> domainList;
    private Object fourth_type;
    private Object first_type;
    private Object fifth_type;
    private Object scene;
    private String type;

    public Object getFirst_type() {
        return first_type;
    }

    /**
     * Stores any object unchanged; there is no type check, so a later cast in a reader can fail.
     */
    public void setFirst_type(Object first_type) {
        this.first_type = first_type;
    }

    public Object getFifth_type() {
        return fifth_type;
    }

    public void setFifth_type(Object fifth_type) {
        this.fifth_type = fifth_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getScene() {
        return scene;
    }

    public void setScene(Object scene) {
        this.scene = scene;
    }

    public Object getText20() {
        return text20;
    }

    public void setText20(Object text20) {
        this.text20 = text20;
    }

    public Object getText22() {
        return text22;
    }

    public void setText22(Object text22) {
        this.text22 = text22;
    }

    public Object getText21() {
        return text21;
    }

    public void setText21(Object text21) {
        this.text21 = text21;
    }

    public int getText23() {
        return text23;
    }

    public void setText23(int text23) {
        this.text23 = text23;
    }

    public String getTarget_two() {
        return target_two;
    }

    public void setTarget_two(String target_two) {
        this.target_two = target_two;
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

    public Object getThird_type() {
        return third_type;
    }

    public void setThird_type(Object third_type) {
        this.third_type = third_type;
    }

    public int getEnd_age() {
        return end_age;
    }

    public void setEnd_age(int end_age) {
        this.end_age = end_age;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public Object getText15() {
        return text15;
    }

    public void setText15(Object text15) {
        this.text15 = text15;
    }

    public String getText14() {
        return text14;
    }

    public void setText14(String text14) {
        this.text14 = text14;
    }

    public Object getText17() {
        return text17;
    }

    public void setText17(Object text17) {
        this.text17 = text17;
    }

    public Object getText16() {
        return text16;
    }

    public void setText16(Object text16) {
        this.text16 = text16;
    }

    public Object getText19() {
        return text19;
    }

    public void setText19(Object text19) {
        this.text19 = text19;
    }

    public Object getText18() {
        return text18;
    }

    public void setText18(Object text18) {
        this.text18 = text18;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public Object getText3() {
        return text3;
    }

    public void setText3(Object text3) {
        this.text3 = text3;
    }

    public Object getText11() {
        return text11;
    }

    public void setText11(Object text11) {
        this.text11 = text11;
    }

    public Object getText4() {
        return text4;
    }

    public void setText4(Object text4) {
        this.text4 = text4;
    }

    public Object getText10() {
        return text10;
    }

    public void setText10(Object text10) {
        this.text10 = text10;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public Object getText13() {
        return text13;
    }

    public void setText13(Object text13) {
        this.text13 = text13;
    }

    public Object getText2() {
        return text2;
    }

    public void setText2(Object text2) {
        this.text2 = text2;
    }

    public Object getText12() {
        return text12;
    }

    public void setText12(Object text12) {
        this.text12 = text12;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getStart_age() {
        return start_age;
    }

    public void setStart_age(int start_age) {
        this.start_age = start_age;
    }

    public String getText7() {
        return text7;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public Object getText8() {
        return text8;
    }

    public void setText8(Object text8) {
        this.text8 = text8;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public String getText6() {
        return text6;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public String getTarget_one() {
        return target_one;
    }

    public void setTarget_one(String target_one) {
        this.target_one = target_one;
    }

    public String getCourse_source() {
        return course_source;
    }

    public void setCourse_source(String course_source) {
        this.course_source = course_source;
    }

    public Object getText9() {
        return text9;
    }

    public void setText9(Object text9) {
        this.text9 = text9;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlan_img() {
        return plan_img;
    }

    public void setPlan_img(String plan_img) {
        this.plan_img = plan_img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Object getTarget_three() {
        return target_three;
    }

    public void setTarget_three(Object target_three) {
        this.target_three = target_three;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public Object getComposing() {
        return composing;
    }

    public void setComposing(Object composing) {
        this.composing = composing;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Object getPlan_video() {
        return plan_video;
    }

    public void setPlan_video(Object plan_video) {
        this.plan_video = plan_video;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public Object getSecond_type() {
        return second_type;
    }

    public void setSecond_type(Object second_type) {
        this.second_type = second_type;
    }

    public Object getComposing_count() {
        return composing_count;
    }

    public void setComposing_count(Object composing_count) {
        this.composing_count = composing_count;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public Object getFourth_type() {
        return fourth_type;
    }

    public void setFourth_type(Object fourth_type) {
        this.fourth_type = fourth_type;
    }

    public List<?> getFileList() {
        return fileList;
    }

    /**
     * Because of the wildcard, this accepts a list of any element type, such as a List of String.
     * The list is stored, not copied.
     */
    public void setFileList(List<?> fileList) {
        this.fileList = fileList;
    }

    public List<DomainListBean> getDomainList() {
        return domainList;
    }

    /**
     * Keeps the caller's list, so later changes by the caller show up in getDomainList; passing
     * null clears it.
     */
    public void setDomainList(List<DomainListBean> domainList) {
        this.domainList = domainList;
    }

    /**
     * A static nested class, so its instances need no enclosing BasicCourseListDetailed and hold
     * no reference to one. It carries four domain_* text levels plus id, organization, status and
     * audit fields.
     */
    public static class DomainListBean {

        private String creator;
        private int id;
        private String organization_code;
        /**
         * Dates here match the outer class: primitive longs that read 0 until set.
         */
        private long create_date;
        /**
         * The four domain_* Strings are set and read separately, and nothing here requires any of
         * them or ties one to another.
         */
        private String domain_three;
        private long update_date;
        private String updator;
        private String domain_four;
        private String domain_one;
        private String domain_two;
        /**
         * status is free text, and no set of allowed values is kept here.
         */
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

        public int getId() {
            return id;
        }

        /**
         * id is a primitive, so an entry built without setId reads 0.
         */
        public void setId(int id) {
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

        /**
         * Like every setter here, it stores the value as given, null included.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
