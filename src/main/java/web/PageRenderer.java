package web;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Renders the upload server's pages: an HTML template from the app's assets, with each
 * {{name}} in it replaced by the value of that name.
 */
public final class PageRenderer {
    public final Context context;

    public PageRenderer(Context context) {
        this.context = context;
    }

    /** The template at path (an asset name) filled with variables; names without a value stay empty. */
    public String renderPage(String path, PageVariables variables) {
        String page;
        try (InputStream stream = context.getAssets().open(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            page = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("No page " + path, e);
        }
        if (variables != null) {
            for (Map.Entry<String, String> variable : variables.values.entrySet()) {
                String value = variable.getValue();
                page = page.replace("{{" + variable.getKey() + "}}", value != null ? value : "");
            }
        }
        return page.replaceAll("\\{\\{[A-Za-z0-9_]+\\}\\}", "");
    }
}
