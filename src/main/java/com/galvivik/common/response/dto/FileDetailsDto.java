package com.galvivik.common.response.dto;

import lombok.Builder;
import lombok.Data;

/**
 * An uploaded file: its stored name and the URL it can be read from.
 */
@Data
@Builder
public class FileDetailsDto {

  /**
   * The cleaned name: "my invoice(1).pdf" is stored as "myinvoice1.pdf".
   */
  private String fileName;
  private String filePath;
}
