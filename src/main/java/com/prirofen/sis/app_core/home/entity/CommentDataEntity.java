/*
 * Nests comments two levels deep: the page holds a list of groups, and each group holds a comment
 * count and its CommentItemEntity list. Both lists are stored and returned by reference and never
 * copied.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * One page of product comments.
 */
public class CommentDataEntity extends BaseEntity {
    private List<CommentGroup> list;

    public List<CommentGroup> getList() {
        return list;
    }

    public void setList(List<CommentGroup> list) {
        this.list = list;
    }

    /** The comments of one product in a page. */
    public static class CommentGroup extends BaseEntity {
        /**
         * Kept apart from comments and never derived from comments.size(), so the two can
         * disagree. It reads 0 until set.
         */
        private int commentCount;
        private List<CommentItemEntity> comments;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<CommentItemEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentItemEntity> comments) {
            this.comments = comments;
        }
    }

}
