/*
 * Receives one callback after every image in a batch has either succeeded or failed.
 */
package com.caldalio.countrymeet.alioss;

import java.util.List;

public interface AliOssMultipleUploadListener {
    /**
     * Both lists hold the generated object keys, not the local file paths.
     */
    void onUploadFinish(List<String> successList, List<String> failureList);
}
