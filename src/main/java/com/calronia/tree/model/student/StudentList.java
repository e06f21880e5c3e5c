/*
 * Holds a String code and message wrapped around a DataBeanX page, which carries page, pageSize
 * and pageTotal ints and a list of DataBean rows. Each DataBean is a flat record of 88 fields,
 * most typed Object and the rest String, int or long. Rows are reached as getData().getData(), and
 * either call returns null when its setter was never used. Every accessor only reads or assigns
 * its own field, so nothing here validates a value or derives one field from another, and the
 * outer objects hold the very references they were given.
 */
package com.calronia.tree.model.student;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one starts code, msg and data at null;
 * code is a String, so comparing it with another code needs equals rather than ==.
 */
public class StudentList {

    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBeanX itself, so a change made through it, such as setPage, is seen
     * by every later call here.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * msg is an independent String; nothing sets it from code or checks that the two agree.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it is built without an enclosing StudentList, as new StudentList.DataBeanX(); its
     * three ints start at 0, so a fresh instance reports page 0, pageSize 0 and pageTotal 0 until
     * the setters run.
     */
    public static class DataBeanX {

        /**
         * The three paging ints are stored independently: nothing compares page with pageTotal, so
         * setPage(5) after setPageTotal(3) keeps 5, and nothing recomputes pageTotal from the
         * list.
         */
        private int pageTotal;
        private int page;
        private int pageSize;
        private List<DataBean> data;

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * Any int is accepted, including 0 or a negative count, because the setter only assigns.
         */
        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Not tied to the list size: a list of 12 rows stored under pageSize 10 stays at 12 rows,
         * and no row is dropped or added.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the row list the setter stored, or null if setData was never called, in which
         * case a for-each over the result throws NullPointerException.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so rows the caller later adds to
         * or removes from that list show up in getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nested two levels deep and static, so a row is built as new
         * StudentList.DataBeanX.DataBean(). It declares no equals, hashCode or toString, so two
         * rows with the same id are different keys in a HashSet, and List.contains finds a row
         * only by identity.
         */
        public static class DataBean {

            /**
             * Like every field typed Object in this class, this one imposes no type: a reader gets
             * back whatever object was stored and must check or cast it.
             */
            private Object activity_join_status;
            private Object father_credentials_no;
            /**
             * text15 is one of fifteen numbered fields, text1 through text15, declared out of
             * numeric order; each is a separate Object field with its own getter and setter, and
             * none is read by another.
             */
            private Object text15;
            private Object eng_name;
            private Object father_education;
            private Object guardian_mobile;
            private Object text4;
            private Object first_contact_work_tel;
            private Object nick_name;
            private Object request_content;
            private Object outdoor_activity;
            private Object allergy_eating_habits;
            private Object first_contact_home_tel;
            private Object text10;
            private Object zip_code;
            private Object father_name;
            private Object nation;
            private Object guardian;
            private Object credentials_no;
            private Object house_address;
            private Object special_eating_habits;
            private Object hobby;
            private Object sleep_habits;
            /**
             * organization_code and organization_type are among the few String fields, so their
             * getters return text without a cast.
             */
            private String organization_code;
            private Object mother_company;
            private Object text3;
            /**
             * birthday is kept as an unparsed String; no format is enforced here, and nothing
             * links it to student_age, which is a separate int.
             */
            private String birthday;
            private Object text8;
            private Object text9;
            private Object second_contact_home_tel;
            private Object remark;
            private Object text5;
            private Object divorce;
            private Object second_contact_rela;
            private Object text7;
            private Object personality;
            private Object mother_wx;
            private Object mother_education;
            private Object nationality;
            /**
             * gender is a String, so any text is accepted; no set of allowed values is checked
             * here.
             */
            private String gender;
            private Object take_type;
            private Object father_company;
            private Object spare_mobile;
            private Object second_contact_name;
            private Object second_contact_mobile;
            private Object mother_credentials_no;
            private String name;
            private Object toys;
            /**
             * id is an int, so it is 0 until setId runs, and an unset row cannot be told apart
             * from one whose id is 0.
             */
            private int id;
            private Object text6;
            private Object indoor_activity;
            private Object first_contact_rela;
            private Object text11;
            /**
             * parent_mobile is a String, while father_mobile, mother_mobile, guardian_mobile,
             * spare_mobile and both contact mobiles are Object, so code handling several of these
             * numbers cannot treat them alike without casting.
             */
            private String parent_mobile;
            private Object text13;
            private Object eating_habits;
            private Object credentials_type;
            private Object mother_name;
            private String status;
            private Object afraid_eating_habits;
            private Object text12;
            private Object father_mobile;
            private Object mother_mobile;
            private Object live_address;
            private Object text14;
            /**
             * is_pass, like status, is a String, not a boolean, so its value is whatever text was
             * stored and tests on it need String comparison.
             */
            private String is_pass;
            /**
             * create_date and update_date are separate longs that start at 0; neither setter
             * touches the other, so nothing keeps update_date at or after create_date.
             */
            private long create_date;
            private String creator;
            private Object education_date;
            private Object education_type;
            private Object email;
            private Object father_credentials_type;
            private Object father_wx;
            private Object first_contact_mobile;
            private Object first_contact_name;
            /**
             * head_img is a String holding whatever text was set; this class neither checks nor
             * fetches it.
             */
            private String head_img;
            private Object mother_credentials_type;
            private String organization_type;
            private Object parent_help;
            private Object receive_teacher;
            private Object second_contact_work_tel;
            private Object special_behavior;
            /**
             * student_age is stored, not computed: changing birthday leaves it as it was, and a
             * negative age is accepted.
             */
            private int student_age;
            private Object take_address;
            private Object text1;
            private Object text2;
            private long update_date;
            private String updator;

            /**
             * Returns the stored String or null; calling equals on a literal with this result as
             * the argument avoids the NullPointerException that result.equals(...) would throw
             * when the field is unset.
             */
            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
            }

            /**
             * Returns the raw object; a cast to the wrong type throws ClassCastException, and null
             * comes back if the setter was never called.
             */
            public Object getActivity_join_status() {
                return activity_join_status;
            }

            /**
             * Accepts any object, so a later call may store a value of a different type than an
             * earlier one, and readers cannot rely on one type.
             */
            public void setActivity_join_status(Object activity_join_status) {
                this.activity_join_status = activity_join_status;
            }

            public Object getFather_credentials_no() {
                return father_credentials_no;
            }

            public void setFather_credentials_no(Object father_credentials_no) {
                this.father_credentials_no = father_credentials_no;
            }

            public Object getText15() {
                return text15;
            }

            public void setText15(Object text15) {
                this.text15 = text15;
            }

            public Object getEng_name() {
                return eng_name;
            }

            public void setEng_name(Object eng_name) {
                this.eng_name = eng_name;
            }

            public Object getFather_education() {
                return father_education;
            }

            public void setFather_education(Object father_education) {
                this.father_education = father_education;
            }

            public Object getGuardian_mobile() {
                return guardian_mobile;
            }

            public void setGuardian_mobile(Object guardian_mobile) {
                this.guardian_mobile = guardian_mobile;
            }

            public Object getText4() {
                return text4;
            }

            public void setText4(Object text4) {
                this.text4 = text4;
            }

            public Object getFirst_contact_work_tel() {
                return first_contact_work_tel;
            }

            /**
             * Stores the object as given with no conversion; an Integer and a String holding the
             * same digits are different values to any equals check.
             */
            public void setFirst_contact_work_tel(Object first_contact_work_tel) {
                this.first_contact_work_tel = first_contact_work_tel;
            }

            public Object getNick_name() {
                return nick_name;
            }

            public void setNick_name(Object nick_name) {
                this.nick_name = nick_name;
            }

            public Object getRequest_content() {
                return request_content;
            }

            public void setRequest_content(Object request_content) {
                this.request_content = request_content;
            }

            public Object getOutdoor_activity() {
                return outdoor_activity;
            }

            public void setOutdoor_activity(Object outdoor_activity) {
                this.outdoor_activity = outdoor_activity;
            }

            public Object getAllergy_eating_habits() {
                return allergy_eating_habits;
            }

            public void setAllergy_eating_habits(Object allergy_eating_habits) {
                this.allergy_eating_habits = allergy_eating_habits;
            }

            public Object getFirst_contact_home_tel() {
                return first_contact_home_tel;
            }

            public void setFirst_contact_home_tel(Object first_contact_home_tel) {
                this.first_contact_home_tel = first_contact_home_tel;
            }

            public Object getText10() {
                return text10;
            }

            public void setText10(Object text10) {
                this.text10 = text10;
            }

            public Object getZip_code() {
                return zip_code;
            }

            public void setZip_code(Object zip_code) {
                this.zip_code = zip_code;
            }

            public Object getFather_name() {
                return father_name;
            }

            public void setFather_name(Object father_name) {
                this.father_name = father_name;
            }

            public Object getNation() {
                return nation;
            }

            public void setNation(Object nation) {
                this.nation = nation;
            }

            public Object getGuardian() {
                return guardian;
            }

            public void setGuardian(Object guardian) {
                this.guardian = guardian;
            }

            /**
             * credentials_no, father_credentials_no and mother_credentials_no are three separate
             * fields, each beside its own type field, and no accessor pairs a number with its
             * type.
             */
            public Object getCredentials_no() {
                return credentials_no;
            }

            public void setCredentials_no(Object credentials_no) {
                this.credentials_no = credentials_no;
            }

            public Object getHouse_address() {
                return house_address;
            }

            public void setHouse_address(Object house_address) {
                this.house_address = house_address;
            }

            public Object getSpecial_eating_habits() {
                return special_eating_habits;
            }

            public void setSpecial_eating_habits(Object special_eating_habits) {
                this.special_eating_habits = special_eating_habits;
            }

            public Object getHobby() {
                return hobby;
            }

            public void setHobby(Object hobby) {
                this.hobby = hobby;
            }

            public Object getSleep_habits() {
                return sleep_habits;
            }

            public void setSleep_habits(Object sleep_habits) {
                this.sleep_habits = sleep_habits;
            }

            public String getOrganization_code() {
                return organization_code;
            }

            public void setOrganization_code(String organization_code) {
                this.organization_code = organization_code;
            }

            public Object getMother_company() {
                return mother_company;
            }

            public void setMother_company(Object mother_company) {
                this.mother_company = mother_company;
            }

            public Object getText3() {
                return text3;
            }

            public void setText3(Object text3) {
                this.text3 = text3;
            }

            public String getBirthday() {
                return birthday;
            }

            /**
             * Assigns the text only; student_age keeps its old value, so code that changes one
             * must also set the other if the two should agree.
             */
            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public Object getText8() {
                return text8;
            }

            public void setText8(Object text8) {
                this.text8 = text8;
            }

            public Object getText9() {
                return text9;
            }

            public void setText9(Object text9) {
                this.text9 = text9;
            }

            public Object getSecond_contact_home_tel() {
                return second_contact_home_tel;
            }

            public void setSecond_contact_home_tel(Object second_contact_home_tel) {
                this.second_contact_home_tel = second_contact_home_tel;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getText5() {
                return text5;
            }

            public void setText5(Object text5) {
                this.text5 = text5;
            }

            /**
             * Object like most fields here, so its value may be of any type; readers check it with
             * instanceof before casting.
             */
            public Object getDivorce() {
                return divorce;
            }

            public void setDivorce(Object divorce) {
                this.divorce = divorce;
            }

            public Object getSecond_contact_rela() {
                return second_contact_rela;
            }

            public void setSecond_contact_rela(Object second_contact_rela) {
                this.second_contact_rela = second_contact_rela;
            }

            public Object getText7() {
                return text7;
            }

            public void setText7(Object text7) {
                this.text7 = text7;
            }

            public Object getPersonality() {
                return personality;
            }

            public void setPersonality(Object personality) {
                this.personality = personality;
            }

            /**
             * mother_wx and father_wx are separate Object fields with separate accessors, and
             * setting one leaves the other unchanged.
             */
            public Object getMother_wx() {
                return mother_wx;
            }

            public void setMother_wx(Object mother_wx) {
                this.mother_wx = mother_wx;
            }

            public Object getMother_education() {
                return mother_education;
            }

            public void setMother_education(Object mother_education) {
                this.mother_education = mother_education;
            }

            public Object getNationality() {
                return nationality;
            }

            public void setNationality(Object nationality) {
                this.nationality = nationality;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public Object getTake_type() {
                return take_type;
            }

            public void setTake_type(Object take_type) {
                this.take_type = take_type;
            }

            public Object getFather_company() {
                return father_company;
            }

            public void setFather_company(Object father_company) {
                this.father_company = father_company;
            }

            public Object getSpare_mobile() {
                return spare_mobile;
            }

            public void setSpare_mobile(Object spare_mobile) {
                this.spare_mobile = spare_mobile;
            }

            public Object getSecond_contact_name() {
                return second_contact_name;
            }

            public void setSecond_contact_name(Object second_contact_name) {
                this.second_contact_name = second_contact_name;
            }

            public Object getSecond_contact_mobile() {
                return second_contact_mobile;
            }

            public void setSecond_contact_mobile(Object second_contact_mobile) {
                this.second_contact_mobile = second_contact_mobile;
            }

            public Object getMother_credentials_no() {
                return mother_credentials_no;
            }

            public void setMother_credentials_no(Object mother_credentials_no) {
                this.mother_credentials_no = mother_credentials_no;
            }

            /**
             * Returns the String reference as stored; since String is immutable, a caller cannot
             * change the stored name through it.
             */
            public String getName() {
                return name;
            }

            /**
             * Accepts null, after which getName returns null.
             */
            public void setName(String name) {
                this.name = name;
            }

            public Object getToys() {
                return toys;
            }

            public void setToys(Object toys) {
                this.toys = toys;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getText6() {
                return text6;
            }

            public void setText6(Object text6) {
                this.text6 = text6;
            }

            public Object getIndoor_activity() {
                return indoor_activity;
            }

            public void setIndoor_activity(Object indoor_activity) {
                this.indoor_activity = indoor_activity;
            }

            public Object getFirst_contact_rela() {
                return first_contact_rela;
            }

            public void setFirst_contact_rela(Object first_contact_rela) {
                this.first_contact_rela = first_contact_rela;
            }

            public Object getText11() {
                return text11;
            }

            public void setText11(Object text11) {
                this.text11 = text11;
            }

            /**
             * The only field named with mobile or tel whose getter returns String, so it can be
             * read without a cast.
             */
            public String getParent_mobile() {
                return parent_mobile;
            }

            public void setParent_mobile(String parent_mobile) {
                this.parent_mobile = parent_mobile;
            }

            public Object getText13() {
                return text13;
            }

            public void setText13(Object text13) {
                this.text13 = text13;
            }

            public Object getEating_habits() {
                return eating_habits;
            }

            public void setEating_habits(Object eating_habits) {
                this.eating_habits = eating_habits;
            }

            public Object getCredentials_type() {
                return credentials_type;
            }

            public void setCredentials_type(Object credentials_type) {
                this.credentials_type = credentials_type;
            }

            public Object getMother_name() {
                return mother_name;
            }

            public void setMother_name(Object mother_name) {
                this.mother_name = mother_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getAfraid_eating_habits() {
                return afraid_eating_habits;
            }

            public void setAfraid_eating_habits(Object afraid_eating_habits) {
                this.afraid_eating_habits = afraid_eating_habits;
            }

            public Object getText12() {
                return text12;
            }

            public void setText12(Object text12) {
                this.text12 = text12;
            }

            public Object getFather_mobile() {
                return father_mobile;
            }

            public void setFather_mobile(Object father_mobile) {
                this.father_mobile = father_mobile;
            }

            public Object getMother_mobile() {
                return mother_mobile;
            }

            public void setMother_mobile(Object mother_mobile) {
                this.mother_mobile = mother_mobile;
            }

            public Object getLive_address() {
                return live_address;
            }

            public void setLive_address(Object live_address) {
                this.live_address = live_address;
            }

            public Object getText14() {
                return text14;
            }

            public void setText14(Object text14) {
                this.text14 = text14;
            }

            /**
             * Returns 0 when the value was never set, since long fields start at 0; no time unit
             * is applied or converted here.
             */
            public long getCreate_date() {
                return create_date;
            }

            public void setCreate_date(long create_date) {
                this.create_date = create_date;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public Object getEducation_date() {
                return education_date;
            }

            public void setEducation_date(Object education_date) {
                this.education_date = education_date;
            }

            public Object getEducation_type() {
                return education_type;
            }

            public void setEducation_type(Object education_type) {
                this.education_type = education_type;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getFather_credentials_type() {
                return father_credentials_type;
            }

            public void setFather_credentials_type(Object father_credentials_type) {
                this.father_credentials_type = father_credentials_type;
            }

            public Object getFather_wx() {
                return father_wx;
            }

            public void setFather_wx(Object father_wx) {
                this.father_wx = father_wx;
            }

            public Object getFirst_contact_mobile() {
                return first_contact_mobile;
            }

            /**
             * Replaces only first_contact_mobile; first_contact_name, first_contact_rela and the
             * two first-contact tel fields keep their values, so one contact's data may end up
             * partly updated.
             */
            public void setFirst_contact_mobile(Object first_contact_mobile) {
                this.first_contact_mobile = first_contact_mobile;
            }

            public Object getFirst_contact_name() {
                return first_contact_name;
            }

            public void setFirst_contact_name(Object first_contact_name) {
                this.first_contact_name = first_contact_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public Object getMother_credentials_type() {
                return mother_credentials_type;
            }

            public void setMother_credentials_type(Object mother_credentials_type) {
                this.mother_credentials_type = mother_credentials_type;
            }

            public String getOrganization_type() {
                return organization_type;
            }

            public void setOrganization_type(String organization_type) {
                this.organization_type = organization_type;
            }

            public Object getParent_help() {
                return parent_help;
            }

            public void setParent_help(Object parent_help) {
                this.parent_help = parent_help;
            }

            public Object getReceive_teacher() {
                return receive_teacher;
            }

            public void setReceive_teacher(Object receive_teacher) {
                this.receive_teacher = receive_teacher;
            }

            public Object getSecond_contact_work_tel() {
                return second_contact_work_tel;
            }

            /**
             * Like every setter in this class, it returns nothing and performs no check, so calls
             * cannot be chained and an unexpected value shows up only when read.
             */
            public void setSecond_contact_work_tel(Object second_contact_work_tel) {
                this.second_contact_work_tel = second_contact_work_tel;
            }

            public Object getSpecial_behavior() {
                return special_behavior;
            }

            public void setSpecial_behavior(Object special_behavior) {
                this.special_behavior = special_behavior;
            }

            public int getStudent_age() {
                return student_age;
            }

            public void setStudent_age(int student_age) {
                this.student_age = student_age;
            }

            /**
             * take_address, live_address and house_address are three independent Object fields,
             * and none is copied into another.
             */
            public Object getTake_address() {
                return take_address;
            }

            public void setTake_address(Object take_address) {
                this.take_address = take_address;
            }

            /**
             * text1 is the lowest of the numbered fields, yet its accessors sit near the end while
             * text15's sit near the top, so they are found by name rather than position.
             */
            public Object getText1() {
                return text1;
            }

            public void setText1(Object text1) {
                this.text1 = text1;
            }

            public Object getText2() {
                return text2;
            }

            public void setText2(Object text2) {
                this.text2 = text2;
            }

            public long getUpdate_date() {
                return update_date;
            }

            /**
             * Only assigns update_date; create_date, creator and updator stay unchanged, so a
             * caller recording an edit sets updator separately.
             */
            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            public String getUpdator() {
                return updator;
            }

            /**
             * Stores the string as given; creator is a separate field and keeps its own value.
             */
            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }
    }
}
