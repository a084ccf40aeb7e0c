/*
 * Models a feed response that wraps a list of items with a code and message, and derives display
 * values from each item's fields. Each item computes an id, a formatted comment and like count, a
 * shown name that prefers a friend remark over the nickname, a share picture URL and a view type
 * for a multi-type list adapter. Nested comment entries apply the same naming rule.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.StringUtils
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

class RecommendVideoBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) : Serializable {
    /**
     * One feed entry; targetId defaults to -1, which itemId treats as unset.
     */
    open class Data(
        var attentionFlag: Int = 0,
        var collectionFlag: Int = 0,
        var commentNum: Int = 0,
        var createAddress: String = "",
        var createAt: Long = 0,
        var dynamicId: Int = 0,
        var header: String = "",

        var hometown: String = "",
        var htmlUrl: String = "",
        var likeFlag: Int = 0,

        var likeNum: Int = 0,
        var musicUrl: String = "",

        var nickname: String = "",
        var title: String = "",
        var transpondNum: Int = 0,
        var type: String = "",
        var url: String = "",
        var userId: Int = 0,
        var sex: Int = 0,
        var setAdapter: Boolean = false,
        var fromDesc: String = "",
        var sameCityAdvertisingId: Int = 0,
        var commentOutResList: ArrayList<CommentOutResList> = ArrayList(),
        var targetId: Int = -1,
        var status: Int = 0,
        var label: String = "",
        var circleName: String = "",
        var sameCityModuleId: Int = 0,
        var giveLikeHeaderList: ArrayList<String> = ArrayList(),
        val content: String = "",
        val adList:ArrayList<TTNativeExpressAd> = ArrayList(),
        var isWatch:Boolean = false
    ):Serializable, MultiItemEntity {
        /**
         * A targetId of 0 or -1 counts as unset, so the id is built from dynamicId and
         * sameCityAdvertisingId instead; any other targetId is returned as is.
         */
        fun itemId():Int{
            return if (targetId == 0 || targetId ==-1){
                CommonString.getID(dynamicId, sameCityAdvertisingId)
            }else{
                targetId
            }
        }

        fun getCommentNumAndLikeNum():String{
            // Module 23 uses a different count formatter from every other module.
            return if (sameCityModuleId == 23){
                StringUtils.getAnswersLickNum(commentNum, likeNum)
            }else{
                StringUtils.getLickAndTalk(commentNum, likeNum)
            }
        }

        fun displayName():String{
            // A non-empty remark stored for this userId wins; a missing or empty one falls back to
            // nickname.
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])){
                Utils.getFriendRemark()[userId]!!
            }else{
                nickname
            }
        }

        /**
         * For type "0" the first comma-separated entry is used, so "a.jpg,b.jpg" gives "a.jpg";
         * type "1" appends Utils.VIDEO_PIC to url; any other type gives an empty string.
         */
        fun getSharePicture():String{
            return when(type){
                "0" -> if (url.contains(",")){
                    url.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }else{
                    url
                }
                "1" -> "${url + Utils.VIDEO_PIC}"
                "2" -> ""
                else -> ""
            }
        }

        override fun getItemType(): Int {
            // The advert type maps to 3; otherwise the split count decides, keeping empty parts,
            // so "a,b,c" and "a,b," both give 1 while "a,b" gives 0.
            return if (type != "广告"){
                //视频和图片 type ：0 图片 1视频 2音频
                if (url.contains(",") &&  url.split(",").size >= 3){
                    1
                }else{
                    0
                }
            }else{
                3
            }
        }

        /**
         * Returns 3 whatever the item's fields hold, unlike getItemType.
         */
        fun itemType():Int{
            return 3
        }

        /**
         * A comment shown under a feed entry.
         */
        data class CommentOutResList(
            var commentId: Int,
            var createAt: Long,
            var userId: Int,
            var nickname: String,
            var header: String,
            var sex: Int,
            var content: String
        ):Serializable{
            /**
             * Same remark-then-nickname rule as the outer displayName, keyed by the commenter's
             * userId.
             */
            fun displayName():String{
                return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])){
                    Utils.getFriendRemark()[userId]!!
                }else{
                    nickname
                }
            }
        }

    }
}
