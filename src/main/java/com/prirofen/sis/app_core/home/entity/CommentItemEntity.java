/*
 * Plain data holder for one comment: its text, the commenter's nickname, avatar and user id, reply
 * fields, awesome count and status, audit and report codes, tags and a score. CommentActivity
 * builds one after a post succeeds, wraps it in a CommentViewModel and sends it as the extra of a
 * refresh event. BrandActivity then copies six of its fields into a ProductCommentEntity. No field
 * is checked or derived, so each value keeps its Java default (0, false or null) until a setter
 * runs.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class CommentItemEntity extends BaseEntity {
    private double auditRate;
    private String auditReason;
    private int auditStatus;
    /**
     * Both awesome fields are set to 0 for a comment that was just posted, and BrandActivity
     * carries both into the product's comment preview.
     */
    private int awesomeCount;
    private int awesomeStatus;
    private String channel;
    private String commentAvatar;
    private int commentIndex;
    private String commentNickName;
    private int commentRefId;
    private String commentTime;
    /**
     * For a comment created locally, CommentActivity fills this with System.currentTimeMillis(),
     * so it holds epoch milliseconds there. The separate commentTime string is not set on that
     * path.
     */
    private long commentTimestamp;
    private int commentType;
    private String commentUserId;
    private String content;
    /**
     * For a freshly posted comment this is the string returned by postComment. BrandActivity
     * copies it as the ProductCommentEntity id.
     */
    private String id;
    private int isDisplay;
    private String replyAvatar;
    private String replyNickName;
    private String replyUserId;
    private int reportStatus;
    /**
     * The getter below hands out this same array reference, so changing its elements changes this
     * entity.
     */
    private String[] tags;
    private double score;//评分

    public double getAuditRate() {
        return this.auditRate;
    }

    public void setAuditRate(double auditRate) {
        this.auditRate = auditRate;
    }

    public String getAuditReason() {
        return this.auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAwesomeCount() {
        return this.awesomeCount;
    }

    public void setAwesomeCount(int awesomeCount) {
        this.awesomeCount = awesomeCount;
    }

    public int getAwesomeStatus() {
        return this.awesomeStatus;
    }

    public void setAwesomeStatus(int awesomeStatus) {
        this.awesomeStatus = awesomeStatus;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCommentAvatar() {
        return this.commentAvatar;
    }

    public void setCommentAvatar(String commentAvatar) {
        this.commentAvatar = commentAvatar;
    }

    public int getCommentIndex() {
        return this.commentIndex;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public String getCommentNickName() {
        return this.commentNickName;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public int getCommentRefId() {
        return this.commentRefId;
    }

    public void setCommentRefId(int commentRefId) {
        this.commentRefId = commentRefId;
    }

    public String getCommentTime() {
        return this.commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public long getCommentTimestamp() {
        return this.commentTimestamp;
    }

    public void setCommentTimestamp(long commentTimestamp) {
        this.commentTimestamp = commentTimestamp;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentUserId() {
        return this.commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDisplay() {
        return this.isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getReplyAvatar() {
        return this.replyAvatar;
    }

    public void setReplyAvatar(String replyAvatar) {
        this.replyAvatar = replyAvatar;
    }

    public String getReplyNickName() {
        return this.replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getReplyUserId() {
        return this.replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public int getReportStatus() {
        return this.reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String[] getTags() {
        return this.tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
