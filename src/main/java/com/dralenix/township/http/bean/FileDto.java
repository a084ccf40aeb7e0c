/*
 * Describes one file by adding name, type, suffix, pixel size, style, group, watermark flag and
 * video-related strings to the inherited FileManage state, plus local File handles and names for
 * temporary copies. Every field is an independent mutable property, and no method derives one
 * value from another, so callers must keep related fields consistent themselves.
 */
package com.dralenix.township.http.bean;

import java.io.File;

public class FileDto extends FileManage {

	/**
	 * Pinned to 1 so the serialized identifier stays the same across rebuilds; changing it breaks
	 * reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String fileName;
	/**
	 * Boxed like the other numeric fields, so null means not set rather than zero.
	 */
	private Integer fileType;
	private String fileSuffix;
	private Integer fileHeight;
	private Integer fileWidth;
	private Integer fileStyle;
	private Long fileGroupIds;
	private String fileVideoImage;
	private String fileWatermarkVideo;
	/**
	 * Stored as an Integer, not a boolean; the code gives its values no meaning, so null, zero and
	 * any other number pass through unchanged.
	 */
	private Integer ifWaterMark;



	private File temp_file;//普通文件
	/**
	 * Kept apart from temp_file; setting one never updates the other, so a caller replacing the
	 * file must also reset this name.
	 */
	private String image_temp_name;
	
	
	private File video_image_temp_file;//视频首帧图像
	private String video_image_temp_name;
	
	/**
	 * Has no matching File field; the watermarked video file itself is held in
	 * video_temp_watermark_file.
	 */
	private String video_watermark_temp_name;
	
	private File video_temp_file;// 原始视频文件
	
	private File video_temp_watermark_file;//视频添加水印文件
	/**
	 * A plain string beside the File above, so the two can disagree if only one is set.
	 */
	private String video_temp_watermark_path;//视频存水印路径
	

	public File getTemp_file() {
		return temp_file;
	}

	public void setTemp_file(File temp_file) {
		this.temp_file = temp_file;
	}

	public String getImage_temp_name() {
		return image_temp_name;
	}

	public void setImage_temp_name(String image_temp_name) {
		this.image_temp_name = image_temp_name;
	}
	
	
	public File getVideo_image_temp_file() {
		return video_image_temp_file;
	}

	public void setVideo_image_temp_file(File video_image_temp_file) {
		this.video_image_temp_file = video_image_temp_file;
	}
	
	public File getVideo_temp_file() {
		return video_temp_file;
	}

	public void setVideo_temp_file(File video_temp_file) {
		this.video_temp_file = video_temp_file;
	}

	
	public File getVideo_temp_watermark_file() {
		return video_temp_watermark_file;
	}

	public void setVideo_temp_watermark_file(File video_temp_watermark_file) {
		this.video_temp_watermark_file = video_temp_watermark_file;
	}

	

	public String getVideo_temp_watermark_path() {
		return video_temp_watermark_path;
	}

	public void setVideo_temp_watermark_path(String video_temp_watermark_path) {
		this.video_temp_watermark_path = video_temp_watermark_path;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Integer getFileStyle() {
		return fileStyle;
	}

	public void setFileStyle(Integer fileStyle) {
		this.fileStyle = fileStyle;
	}

	public Integer getFileHeight() {
		return fileHeight;
	}

	public void setFileHeight(Integer fileHeight) {
		this.fileHeight = fileHeight;
	}

	public Integer getFileWidth() {
		return fileWidth;
	}

	public void setFileWidth(Integer fileWidth) {
		this.fileWidth = fileWidth;
	}

	public Long getFileGroupIds() {
		return fileGroupIds;
	}

	public void setFileGroupIds(Long fileGroupIds) {
		this.fileGroupIds = fileGroupIds;
	}

	public String getVideo_image_temp_name() {
		return video_image_temp_name;
	}

	public void setVideo_image_temp_name(String video_image_temp_name) {
		this.video_image_temp_name = video_image_temp_name;
	}

	public String getVideo_watermark_temp_name() {
		return video_watermark_temp_name;
	}

	public void setVideo_watermark_temp_name(String video_watermark_temp_name) {
		this.video_watermark_temp_name = video_watermark_temp_name;
	}

	public String getFileVideoImage() {
		return fileVideoImage;
	}

	public void setFileVideoImage(String fileVideoImage) {
		this.fileVideoImage = fileVideoImage;
	}

	public String getFileWatermarkVideo() {
		return fileWatermarkVideo;
	}

	public void setFileWatermarkVideo(String fileWatermarkVideo) {
		this.fileWatermarkVideo = fileWatermarkVideo;
	}

	public Integer getFileType() {
		return fileType;
	}

	public void setFileType(Integer fileType) {
		this.fileType = fileType;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	public void setFileSuffix(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}

	/**
	 * Returns null when never set; assigning the result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getIfWaterMark() {
		return ifWaterMark;
	}

	public void setIfWaterMark(Integer ifWaterMark) {
		this.ifWaterMark = ifWaterMark;
	}

	/**
	 * Static accessor that always returns the fixed constant 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	
}
