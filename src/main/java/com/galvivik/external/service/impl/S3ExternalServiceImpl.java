package com.galvivik.external.service.impl;

import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.galvivik.common.exception.RaasDemandException;
import com.galvivik.common.response.dto.FileDetailsDto;
import com.galvivik.external.service.S3ExternalService;
import com.rivigo.aws.commons.utils.S3Parameters;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Uploads multipart files to S3 as public-read objects and returns the key and a URL built from
 * the base URL.
 */
@Service
public class S3ExternalServiceImpl implements S3ExternalService {

  private static final Logger log = LoggerFactory.getLogger(S3ExternalServiceImpl.class);

  private static final String EMPTY_PARAMETERS = "The following parameters cannot be empty %s";
  private static final String EMPTY_FILE = "The file can not be empty";
  private static final String SUFFIX = "/";

  /**
   * Only the bucket name is checked. Any missing names are joined into a single message.
   */
  private void validateS3Credentials(String bucketName) throws RaasDemandException {
    List<String> emptyAwsParameters = new ArrayList<>();
    if (StringUtils.isEmpty(bucketName)) {
      emptyAwsParameters.add(S3Parameters.BUCKET_NAME);
    }
    if (!emptyAwsParameters.isEmpty()) {
      throw new RaasDemandException(
          String.format(EMPTY_PARAMETERS, StringUtils.join(emptyAwsParameters, " , ")));
    }
  }

  /**
   * A fresh client is built on every upload and shut down after it, with the endpoint taken from
   * baseUrl and the signing region fixed at AP_SOUTHEAST_1.
   */
  private AmazonS3 getS3Client(String endPoint) {
    return AmazonS3ClientBuilder.standard()
        .withEndpointConfiguration(
            new AwsClientBuilder.EndpointConfiguration(endPoint, Regions.AP_SOUTHEAST_1.getName()))
        .build();
  }

  @Override
  public FileDetailsDto uploadFile(
      String baseUrl, String bucketName, String folderName, MultipartFile file) throws RaasDemandException, IOException {
    // The folder starts the object key, so folder "inv" puts "a.pdf" at "inv/a.pdf" in the bucket;
    // a bucket name holding a "/" would be sent by the SDK as one escaped name that no bucket has.
    String keyPrefix = StringUtils.isNotEmpty(folderName) ? folderName + SUFFIX : "";
    return uploadFile(baseUrl, bucketName, file, keyPrefix);
  }

  private FileDetailsDto uploadFile(String baseUrl, String bucketName, MultipartFile file, String keyPrefix) throws RaasDemandException, IOException {
    validateS3Credentials(bucketName);
    // The client is built before the file check and shut down however the upload ends, so its
    // connection pool is released.
    AmazonS3 s3Client = getS3Client(baseUrl);
    try {
      if (file.isEmpty() || file.getSize() == 0) {
        throw new RaasDemandException(EMPTY_FILE);
      }
      InputStream inputStream = file.getInputStream();
      ObjectMetadata metadata = new ObjectMetadata();
      metadata.setContentLength(file.getSize());
      metadata.setContentType(file.getContentType());
      // Files with the same cleaned name overwrite each other in the same bucket path.
      String fileKey = removeSpecialCharacters(file.getOriginalFilename());
      s3Client.putObject(
          new PutObjectRequest(bucketName, keyPrefix + fileKey, inputStream, metadata)
              .withCannedAcl(CannedAccessControlList.PublicRead));
      String documentUrl = baseUrl + SUFFIX + bucketName + SUFFIX + keyPrefix + fileKey;
      log.info("downloadUrl {}", documentUrl);
      return FileDetailsDto.builder().fileName(fileKey).filePath(documentUrl).build();
    } finally {
      s3Client.shutdown();
    }
  }

  private String removeSpecialCharacters(String fileName) {
    // Keeps only letters, digits, '-' and '.'. "my file(1).pdf" becomes "myfile1.pdf", and a name
    // with only other characters becomes an empty key.
    return fileName.replaceAll("[^a-zA-Z0-9-.]", "");
  }

}
