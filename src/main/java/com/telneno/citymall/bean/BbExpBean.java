/*
 * Holds a paged ledger of amount changes: totalrows plus datas, where each item wraps one ExpBean
 * under an exp key. An ExpBean records the changed amount, the resulting amount, a text
 * description, a type code and a creation time, all as Strings. The extra DatasBean layer mirrors
 * the nesting of the response, so callers reach a record through getDatas().get(i).getExp().
 */
package com.telneno.citymall.bean;

import java.util.List;

public class BbExpBean
{
    /**
     * totalrows : 2
     */

    private String totalrows;
    /**
     * Null if the response omits datas; an empty list means this page has no records.
     */
    private List<DatasBean> datas;

    public String getTotalrows()
    {
        return totalrows;
    }

    public void setTotalrows(String totalrows)
    {
        this.totalrows = totalrows;
    }

    public List<DatasBean> getDatas()
    {
        return datas;
    }

    public void setDatas(List<DatasBean> datas)
    {
        this.datas = datas;
    }

    /**
     * Static wrapper matching the exp object inside each list item.
     */
    public static class DatasBean
    {
        private ExpBean exp;

        public ExpBean getExp()
        {
            return exp;
        }

        public void setExp(ExpBean exp)
        {
            this.exp = exp;
        }

        public static class ExpBean
        {
            /**
             * amt : 0.08
             * new_amt : 2104492.68
             * content : 2104492.60--申请提现
             * amt_type : 0
             * createtime : 1524043121
             */

            private String memberId;
            private String amt;
            /**
             * In the sample, the number at the start of content (2104492.60) plus amt (0.08)
             * equals new_amt (2104492.68).
             */
            private String new_amt;
            private String content;
            /**
             * A code kept as text ("0" in the sample); nothing here maps it to a meaning, so
             * compare it as a String.
             */
            private String amt_type;
            /**
             * Stays unparsed text; a missing key leaves it null.
             */
            private String createtime;

            public String getCreatetime()
            {
                return createtime;
            }

            public void setCreatetime(String createtime)
            {
                this.createtime = createtime;
            }

            public String getMemberId()
            {
                return memberId;
            }

            public void setMemberId(String memberId)
            {
                this.memberId = memberId;
            }

            public String getAmt()
            {
                return amt;
            }

            public void setAmt(String amt)
            {
                this.amt = amt;
            }

            public String getNew_amt()
            {
                return new_amt;
            }

            public void setNew_amt(String new_amt)
            {
                this.new_amt = new_amt;
            }

            public String getContent()
            {
                return content;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            public String getAmt_type()
            {
                return amt_type;
            }

            public void setAmt_type(String amt_type)
            {
                this.amt_type = amt_type;
            }
        }
    }
}
