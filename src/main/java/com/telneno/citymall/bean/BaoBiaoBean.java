/*
 * Holds a report response: a nested member profile and today's bean total. MemberBean carries
 * identity data (id, code, phone, nickname, avatar), level and verification text, and several bean
 * and score balances. Every value is a String, so numeric fields keep the server's formatting and
 * callers must parse them before any arithmetic. A missing key leaves its field null rather than
 * zero.
 */
package com.telneno.citymall.bean;

public class BaoBiaoBean
{
    /**
     * Null when the response has no member object, so callers must check it before reading any
     * balance.
     */
    private MemberBean member;
    /**
     * Kept as text; Double.parseDouble would throw on a null or empty value, so parsing callers
     * need a guard.
     */
    private String todayBeans;

    public MemberBean getMember()
    {
        return member;
    }

    public void setMember(MemberBean member)
    {
        this.member = member;
    }

    public String getTodayBeans()
    {
        return todayBeans;
    }

    public void setTodayBeans(String todayBeans)
    {
        this.todayBeans = todayBeans;
    }

    /**
     * Static, so a profile exists independently of any BaoBiaoBean and can be built through its
     * implicit no-argument constructor.
     */
    public static class MemberBean
    {
        private String memberId;
        private String level_img;
        private String level;
        private String code;
        private String tel;
        private String nickName;
        private String certok;
        private String image_head;
        /**
         * beans, born_beans, all_beans and beans_powder are separate balances, and nothing here
         * keeps them consistent with each other.
         */
        private String beans;
        private String born_beans;
        private String all_beans;
        private String beans_powder;
        private String contribution;
        /**
         * Under name-based mapping such as Gson's, the JSON key must be exactly experience_v2,
         * suffix included.
         */
        private String experience_v2;

        public String getMemberId()
        {
            return memberId;
        }

        public void setMemberId(String memberId)
        {
            this.memberId = memberId;
        }

        public String getLevel()
        {
            return level;
        }

        public void setLevel(String level)
        {
            this.level = level;
        }

        public String getLevel_img()
        {
            return level_img;
        }

        public void setLevel_img(String level_img)
        {
            this.level_img = level_img;
        }

        public String getCode()
        {
            return code;
        }

        public void setCode(String code)
        {
            this.code = code;
        }

        public String getTel()
        {
            return tel;
        }

        public void setTel(String tel)
        {
            this.tel = tel;
        }

        public String getNickName()
        {
            return nickName;
        }

        public void setNickName(String nickName)
        {
            this.nickName = nickName;
        }

        public String getCertok()
        {
            return certok;
        }

        public void setCertok(String certok)
        {
            this.certok = certok;
        }

        public String getImage_head()
        {
            return image_head;
        }

        public void setImage_head(String image_head)
        {
            this.image_head = image_head;
        }

        public String getBeans()
        {
            return beans;
        }

        public void setBeans(String beans)
        {
            this.beans = beans;
        }

        public String getBorn_beans()
        {
            return born_beans;
        }

        public void setBorn_beans(String born_beans)
        {
            this.born_beans = born_beans;
        }

        public String getAll_beans()
        {
            return all_beans;
        }

        public void setAll_beans(String all_beans)
        {
            this.all_beans = all_beans;
        }

        public String getBeans_powder()
        {
            return beans_powder;
        }

        public void setBeans_powder(String beans_powder)
        {
            this.beans_powder = beans_powder;
        }

        public String getContribution()
        {
            return contribution;
        }

        public void setContribution(String contribution)
        {
            this.contribution = contribution;
        }

        public String getExperience_v2()
        {
            return experience_v2;
        }

        public void setExperience_v2(String experience_v2)
        {
            this.experience_v2 = experience_v2;
        }
    }
}
