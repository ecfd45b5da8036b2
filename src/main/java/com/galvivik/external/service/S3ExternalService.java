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
   * Stores an uploaded multipart file under a customer and category; reading the file can throw
   * IOException.
   */
  FileDetailsDto uploadFile(
      String customerId, String fileCategory, String fileName, MultipartFile file)
      throws RaasDemandException, IOException;
}
