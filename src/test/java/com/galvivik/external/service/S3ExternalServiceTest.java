/*
 * Tests uploadFile of S3ExternalService against the local S3 server named in the class comment,
 * using the endpoint and bucket from S3Config. Besides the stored name and content, each test
 * counts the connection managers registered with the AWS SDK's IdleConnectionReaper before and
 * after an upload, expecting the count not to change whether the upload succeeds or is refused.
 * Refusals are expected as RaasDemandException.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.amazonaws.http.IdleConnectionReaper;
import com.galvivik.common.exception.RaasDemandException;
import com.galvivik.common.response.dto.FileDetailsDto;
import com.galvivik.external.service.config.S3Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

/** Needs the local S3 server that stubs/s3rver.sh starts. */
@SpringBootTest
class S3ExternalServiceTest {

  @Autowired private S3ExternalService s3Service;
  @Autowired private S3Config s3Config;

  @Test
  void anUploadedFileIsStoredUnderItsCleanedNameAndReadBackFromItsUrl() throws Exception {
    byte[] content = "invoice 42".getBytes(StandardCharsets.UTF_8);
    // Baseline count taken before the upload, compared once it is done.
    int connectionPools = IdleConnectionReaper.getRegisteredConnectionManagers().size();
    FileDetailsDto file = s3Service.uploadFile(s3Config.getEndPoint(), s3Config.getBucketName(),
        "invoices", new MockMultipartFile("file", "my invoice(1).pdf", "application/pdf", content));

    // Spaces and parentheses are expected to be dropped from "my invoice(1).pdf", giving
    // "myinvoice1.pdf".
    assertEquals("myinvoice1.pdf", file.getFileName());
    assertEquals(connectionPools, IdleConnectionReaper.getRegisteredConnectionManagers().size());
    // The returned file path must be a URL that serves back exactly the uploaded bytes.
    try (InputStream stored = new URL(file.getFilePath()).openStream()) {
      assertArrayEquals(content, stored.readAllBytes());
    }
  }

  @Test
  void emptyFilesAndBucketNamesAreRefused() {
    // A zero-length file, which must be refused, next to a one-byte file that is valid apart from
    // the bucket name.
    MockMultipartFile empty = new MockMultipartFile("file", "empty.pdf", "application/pdf", new byte[0]);
    MockMultipartFile file = new MockMultipartFile("file", "a.pdf", "application/pdf", new byte[] {1});
    int connectionPools = IdleConnectionReaper.getRegisteredConnectionManagers().size();

    // The empty file is refused, and the connection manager count must still be the baseline.
    assertThrows(RaasDemandException.class, () -> s3Service.uploadFile(
        s3Config.getEndPoint(), s3Config.getBucketName(), "invoices", empty));
    assertEquals(connectionPools, IdleConnectionReaper.getRegisteredConnectionManagers().size());
    // With an empty bucket name and a null folder, the message names only bucketName.
    assertEquals("The following parameters cannot be empty bucketName",
        assertThrows(RaasDemandException.class,
            () -> s3Service.uploadFile(s3Config.getEndPoint(), "", null, file)).getMessage());
  }
}
