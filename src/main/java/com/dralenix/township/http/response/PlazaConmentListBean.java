/*
 * Models one comment on a post together with its replies, each reply being an AllReplyDtoBean.
 * Both levels store the like state as an int and expose it twice: as the raw int, and as a boolean
 * through isZan and setZan, which map 1 to true and anything else to false. The comment also
 * carries a UI expand flag and a reply count. That count is stored separately from the reply list,
 * so this code does not keep the two in step.
 */
package com.dralenix.township.http.response;

import android.util.Log;

import java.util.List;

/**
 * 广场帖子评论实体类
 */
public class PlazaConmentListBean extends BaseResponse {


        private long commentId;
        private long commentUserId;
        private String commentUserNickName;
        private String commentUserheadPortraot;
        private String commentContent;
        private String commentContentTime;
        private int thumbCount;//评论中的点赞数
        /**
         * Set independently of allReplyDto, and nothing here recomputes it from the list's size,
         * so a count of 5 can sit beside a list holding 2 replies.
         */
        private int allReplyDtoCount;
        /**
         * Starts true, so a comment built through the constructor shows its replies expanded until
         * setExpand(false) is called.
         */
        private boolean expand =true;//是否展开回复
        private int isThumbUp;//评论中是否有点赞
    private List<AllReplyDtoBean> allReplyDto;

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    /**
     * Only the exact value 1 reads as liked; 0, -1 or 2 all give false.
     */
    public boolean isZan() {
        return isThumbUp == 1;
    }

    /**
     * Writes only 1 or 0, so a value written here always reads back the same through isZan.
     */
    public void setZan(boolean zan) {
        isThumbUp = zan ? 1 : 0;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserNickName() {
        return commentUserNickName;
    }

    public void setCommentUserNickName(String commentUserNickName) {
        this.commentUserNickName = commentUserNickName;
    }

    public String getCommentUserheadPortraot() {
        return commentUserheadPortraot;
    }

    public void setCommentUserheadPortraot(String commentUserheadPortraot) {
        this.commentUserheadPortraot = commentUserheadPortraot;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentContentTime() {
        return commentContentTime;
    }

    public void setCommentContentTime(String commentContentTime) {
        this.commentContentTime = commentContentTime;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public int getAllReplyDtoCount() {
        return allReplyDtoCount;
    }

    public void setAllReplyDtoCount(int allReplyDtoCount) {
        this.allReplyDtoCount = allReplyDtoCount;
    }

    public List<AllReplyDtoBean> getAllReplyDto() {
        return allReplyDto;
    }

    public void setAllReplyDto(List<AllReplyDtoBean> allReplyDto) {
        this.allReplyDto = allReplyDto;
    }

    /**
     * Static nested type, so replies can be created without an enclosing comment instance. It
     * repeats the outer class's int-and-boolean like mapping.
     */
    public static class AllReplyDtoBean {
        private long replyId;
        private long replyUserId;
        private String replyUserNickName;
        private String replyUserheadPortraot;
        private String replyContent;
        private String replyTime;//回复时间
        private int thumbCount;//回复点赞数
        private int isThumbUp;//回复中是否有点赞
        private long isFather;//回复的是否是 评论的回复   0评论的回复

       /**
        * Defaults to false, the opposite of the outer comment's expand flag.
        */
       private boolean replyexpand;//回复条数展开
        public boolean isReplyexpand() {
            return replyexpand;
        }

        public void setReplyexpand(boolean replyexpand) {
            this.replyexpand = replyexpand;
        }

        public int getIsThumbUp() {
            return isThumbUp;
        }

        public void setIsThumbUp(int isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        /**
         * Same rule as the comment level: only 1 counts as liked, and setZan writes 1 or 0.
         */
        public boolean isZan() {
            return isThumbUp == 1;
        }

        public void setZan(boolean zan) {
            isThumbUp = zan ? 1 : 0;
        }

        public long getIsFather() {
            return isFather;
        }

        public void setIsFather(long isFather) {
            this.isFather = isFather;
        }

        public long getReplyId() {
            return replyId;
        }

        public void setReplyId(long replyId) {
            this.replyId = replyId;
        }

        public long getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(long replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserheadPortraot() {
            return replyUserheadPortraot;
        }

        public void setReplyUserheadPortraot(String replyUserheadPortraot) {
            this.replyUserheadPortraot = replyUserheadPortraot;
        }

        public String getReplyUserNickName() {
            return replyUserNickName;
        }

        public void setReplyUserNickName(String replyUserNickName) {
            this.replyUserNickName = replyUserNickName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        /**
         * Every read logs the value at warning level under the tag ExpandableAdapter, so calling
         * this while binding a list writes one log line per call.
         */
        public int getThumbCount() {
            Log.w("ExpandableAdapter", "get thumbCount =" + thumbCount);
            return thumbCount;
        }

        /**
         * Logs each write under the same tag before storing the value, so reads and writes can be
         * matched in the log.
         */
        public void setThumbCount(int thumbCount) {
            Log.w("ExpandableAdapter", "set thumbCount =" + thumbCount);
            this.thumbCount = thumbCount;
        }
    }
}
