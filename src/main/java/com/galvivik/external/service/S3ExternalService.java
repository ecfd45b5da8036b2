package com.galvivik.external.service;

import com.galvivik.common.exception.RaasDemandException;
import com.galvivik.common.response.dto.FileDetailsDto;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: S3
 */
public interface S3ExternalService {

  /**
   * Stores an uploaded multipart file in the bucket at the S3 endpoint baseUrl, under the folder;
   * reading the file can throw IOException.
   */
  FileDetailsDto uploadFile(
      String baseUrl, String bucketName, String folderName, MultipartFile file)
      throws RaasDemandException, IOException;
}
