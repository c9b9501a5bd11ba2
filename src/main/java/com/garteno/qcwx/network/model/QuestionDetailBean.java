/*
 * Holds one question with its asker's id, avatar and nickname, and the expert's answer, answer
 * time, id, avatar and name. All fields are read-only Strings. The answer fields belong to the
 * reply, so a reader checks isAnswered as text before using them.
 */
package com.garteno.qcwx.network.model;

/**
 * 问题及专家回复, isAnswered "1" 为已回复
 */
public class QuestionDetailBean {

	private String id;
	private String content;
	private String createTime;
	private String fromUserId;
	private String fromUserImg;
	private String fromUserNickname;
	private String isAnswered;
	private String answer;
	private String answerTime;
	private String toExpertId;
	private String toExpertImg;
	private String toExpertName;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFromUserId() {
		return fromUserId;
	}

	public String getFromUserImg() {
		return fromUserImg;
	}

	public String getFromUserNickname() {
		return fromUserNickname;
	}

	public String getIsAnswered() {
		return isAnswered;
	}

	public String getAnswer() {
		return answer;
	}

	public String getAnswerTime() {
		return answerTime;
	}

	public String getToExpertId() {
		return toExpertId;
	}

	public String getToExpertImg() {
		return toExpertImg;
	}

	public String getToExpertName() {
		return toExpertName;
	}
}
