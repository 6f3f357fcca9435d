/*
 * Holds one comment's id, text, author nickname and avatar, plus two like counters, behind getter
 * and setter pairs. The Strings read null and the ints read 0 until set. Nothing here changes
 * awesomeCount when awesomeStatus changes, so a caller that toggles one must update the other
 * itself.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * One comment shown under a product card.
 */
public class ProductCommentEntity extends BaseEntity {
    private String id;
    private String content;
    private String commentNickName;
    private String commentAvatar;
    /**
     * An int rather than a boolean; the setter accepts any value.
     */
    private int awesomeStatus;
    private int awesomeCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentNickName() {
        return commentNickName;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public String getCommentAvatar() {
        return commentAvatar;
    }

    public void setCommentAvatar(String commentAvatar) {
        this.commentAvatar = commentAvatar;
    }

    public int getAwesomeStatus() {
        return awesomeStatus;
    }

    public void setAwesomeStatus(int awesomeStatus) {
        this.awesomeStatus = awesomeStatus;
    }

    public int getAwesomeCount() {
        return awesomeCount;
    }

    public void setAwesomeCount(int awesomeCount) {
        this.awesomeCount = awesomeCount;
    }

}
