// Stand-in for the Zendesk Support SDK, which no registry here serves: uploads attachments that a comment then
// refers to by token. Support's provider store answers it from the account's server (HttpProviders).
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.io.File;

public interface UploadProvider {
    void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback);

    void deleteAttachment(String token, ZendeskCallback<Void> callback);
}
