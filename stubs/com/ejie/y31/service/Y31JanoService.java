/* Stand-in for the document store's (y31) service interface: the operations that the tree calls. */
package com.ejie.y31.service;

import java.io.InputStream;
import java.util.List;

import org.w3c.dom.Document;

import com.ejie.y31.exception.Y31JanoServiceGenericException;
import com.ejie.y31.vo.Y31AttachmentBean;

public interface Y31JanoService {

	Y31AttachmentBean put(Document token, InputStream content, String name, boolean preserveName, Long expirationSecs) throws Y31JanoServiceGenericException;

	InputStream get(Document token, String path) throws Y31JanoServiceGenericException;

	List<Y31AttachmentBean> list(Document token, String dir) throws Y31JanoServiceGenericException;

	void delete(Document token, String path) throws Y31JanoServiceGenericException;

	Y31AttachmentBean copy(Document token, String from, String to, boolean overwrite) throws Y31JanoServiceGenericException;

	Y31AttachmentBean move(Document token, String from, String to, boolean overwrite) throws Y31JanoServiceGenericException;

	Y31AttachmentBean info(Document token, String path) throws Y31JanoServiceGenericException;
}
