/*
 * Declares the presenter requests and view callbacks for work around posts. These cover loading a
 * post, replying, marking, praising, counting shares, and loading related circle posts, adverts
 * and an official account page.
 */
package com.dralenix.township.presenter

import com.dralenix.township.api.BaseView
import com.dralenix.township.http.response.BannerAndAdvResponse
import com.dralenix.township.http.response.CommentDetailResponse
import com.dralenix.township.http.response.OfficalAccountResponse
import com.dralenix.township.http.response.PlazaConmentListBean
import com.dralenix.township.http.response.PostsResponse

class FinalDetailContract
{
    interface View : BaseView<Presenter>
    {
        /**
         * Every View callback has an empty default body, so an implementing view overrides only
         * the results it handles, and any other call does nothing.
         */
        fun getPostInfoById(post: PostsResponse){}
        fun replayPost(plazaConmentListBean: PlazaConmentListBean){}
        /**
         * replayPost is overloaded three ways. This Boolean form reports only success, while the
         * other two carry the new comment, or a reply together with its commentId.
         */
        fun replayPost(isSuccess:Boolean){}
        fun replayPost(replyDtoBean:PlazaConmentListBean.AllReplyDtoBean,commentId:Long){}
        fun markPost(isSuccess:Boolean){}
        fun deleteMarkPost(isSuccess:Boolean){}
        fun zanComment(position:Int,success:Boolean){}
        fun getOfficalPageDetail(response: OfficalAccountResponse){}
        fun queryCircleList(postsResponses: List<PostsResponse>){}
        fun getAdvs(advs: List<BannerAndAdvResponse>){}
        /**
         * Takes the same type, groupPosition, childPosition and isList parameters that praise and
         * deletePraise take.
         */
        fun setDeletePraise(type:Int,groupPosition:Int,childPosition:Int,isList:Boolean){}
    }

    interface Presenter : BasePresenter
    {
        // getOfficalPageDetail, queryCircleList, getAdvs, praise, upShareNum and deletePraise have
        // no default body, so every presenter must implement these six.
        fun getOfficalPageDetail(id:Long)
        fun getPostInfoById(postId: Long) {}

        fun replayPost(postId: Long, comment: String) {}

        fun replayPost(postInfo: PostsResponse, comment: String) {}

        fun markPost(postInfo: PostsResponse) {}

        fun deleteMarkPost(postInfo: PostsResponse) {}

        fun zanComment(comment: CommentDetailResponse, postId:Long, type: Int, position: Int) {}

        // All filters here are strings, including postId, while getAdvs takes its area code as an
        // Int.
        fun queryCircleList(postId: String, areaCode: String, categoryId: String, isCurrency: String,keyword: String)
        fun getAdvs(areaCode:Int)
        fun praise( response: PostsResponse, sourceId:Long,userId:Long,type:Int,groupPosition:Int,childPosition:Int,isList:Boolean)
        fun upShareNum(shareId: Long)
        fun deletePraise(postid:Long,userid:Long,type:Int,groupPosition:Int,childPosition:Int,isList:Boolean)
    }
}
