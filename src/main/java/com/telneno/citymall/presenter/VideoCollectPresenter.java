/*
 * Loads the current member's collected videos page by page and feeds them to a list view, with
 * request_type choosing between initial fill, refresh or append. The parameters are the member id
 * from UserInfo and the page, encrypted into one "parameter" field, and pageSize is not sent.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.ListPresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.VideoMyBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.ArrayView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class VideoCollectPresenter extends ListPresenter<ArrayView<VideoMyBean.VideoMy>> {


    @Override
    public void getList(int page, int pageSize, final int request_type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        params.put("page", page);
        OkGo.<BaseResponse<VideoMyBean>>post(Const.Url.VIDEOCOLLECT).tag(this).params("parameter", GeneralUtil.encryptParams(params)).execute(new JsonCallback<BaseResponse<VideoMyBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<VideoMyBean> response) {
                // Initial load and load more pass the server's count field, while refresh passes
                // the size of the returned list. For example, 10 items with a count of 35 gives 35
                // to addDatas and loadMore but 10 to refresh. Any other request_type sends
                // nothing.
                if (response.data != null) {

                    // 0: initial load, 1: refresh, 2: load more
                    switch (request_type) {
                        case 0:
                            view.addDatas(response.data.list, response.data.count);
                            break;
                        case 1:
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

}
