/*
 * Pages through user search results for a search word, feeding a GzView, and changes the follow
 * state of members. getList, called by the ListPresenter machinery, posts the current memberId,
 * page and word. It then sends the results to addDatas, refresh or loadMore depending on
 * requestType. newsChange posts a member id list with a type and passes the returned list to
 * cancel.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.ListPresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.SearchListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.GzView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchListPresenter extends ListPresenter<GzView<SearchListBean.SearchList>> {
    /**
     * Must be set through setWord before getList. Otherwise null is sent as the word.
     */
    private String word;

    public void setWord(String word) {
        this.word = word;
    }
    @Override
    public void getList(int page, int pageSize, int requestType) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        params.put("page", page);
        params.put("word", word);
        OkGo.<BaseResponse<SearchListBean>>post(Const.Url.USER_SEARCH).tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<SearchListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<SearchListBean> response) {
                        if (response.data != null) {
                            // 0 is the first load, 1 a refresh and 2 a next page. Other values are
                            // ignored.
                            switch (requestType) {
                                case 0:
                                    view.addDatas(response.data.list, response.data.count);
                                    break;
                                case 1:
                                    // refresh gets the size of this page as its total, while the
                                    // other two cases get the server's count.
                                    view.refresh(response.data.list, response.data.list.size());
                                    break;
                                case 2:
                                    view.loadMore(response.data.list, response.data.count);
                                    break;
                            }
                        }

                    }
                });
    }
    /**
     * The memerIds string is sent unchanged as memberIds, along with the caller's type code.
     */
    public void newsChange(String memerIds, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        params.put("memberIds", memerIds);
        params.put("type", type);
        OkGo.<BaseResponse<List<String>>>post(Const.Url.NEWS_CHANGE).tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<String>> response) {
                        if (response.data != null) {
                            view.cancel(response.data);
                        }
                    }
                });
    }
}
