/*
 * Serializable pairing of a newsletter file name with its source, which the subscription manager
 * reads before sending.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;
import java.util.Map;

public class NewsLetterFile implements Serializable {

  private String _fileName;
  private String _fileSource;

  public NewsLetterFile(String name, String newsletterURL, String filePath, Map data) {
    _fileSource = newsletterURL;
    _fileName = name;
  }

  public String getFileSource() {
    return _fileSource;
  }
}
