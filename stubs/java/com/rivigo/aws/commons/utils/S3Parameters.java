// Stand-in (stubs/) for the AWS commons library: names of the S3 settings.
package com.rivigo.aws.commons.utils;

public final class S3Parameters {

  public static final String BUCKET_NAME = "bucketName";

  private S3Parameters() {
  }
}
