package com.galvivik.external.service.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: S3
 */

@Configuration
public class S3Config {

  /**
   * No default is given, so the bucket name is required at startup.
   */
  @Value("${aws.s3.bucketName}")
  public String bucketName;

  /**
   * Endpoint has no default either; both values are read through the getters below.
   */
  @Value("${aws.s3.endPoint}")
  public String endPoint;

  /**
   * Gets bucket name.
   *
   * @return the bucket name
   */
  public String getBucketName() {
    return bucketName;
  }

  /**
   * Gets end point.
   *
   * @return the end point
   */
  public String getEndPoint() {
    return endPoint;
  }
}
