/* Stand-in for the document store's (y31) description of a stored file. */
package com.ejie.y31.vo;

public class Y31AttachmentBean {

	private final String filePath;
	private final String fileName;
	private final String contentType;
	private final Long size;

	public Y31AttachmentBean(String filePath, String fileName, String contentType, Long size) {
		this.filePath = filePath;
		this.fileName = fileName;
		this.contentType = contentType;
		this.size = size;
	}

	public String getFilePath() {
		return filePath;
	}
	public String getFileName() {
		return fileName;
	}
	public String getContentType() {
		return contentType;
	}
	public Long getSize() {
		return size;
	}
}
