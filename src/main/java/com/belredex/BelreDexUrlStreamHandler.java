package com.belredex;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Serves belredex://app/&lt;path&gt; from the class path: first as a plain resource (editor.html),
 * then from META-INF/resources, where webjars such as Ace keep their files.
 */
public class BelreDexUrlStreamHandler extends URLStreamHandler {
    public BelreDexUrlStreamHandler(EditorControllerHelper helper) {
        // The helper is not needed to find the files
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        String path = url.getPath().startsWith("/") ? url.getPath().substring(1) : url.getPath();
        URL resource = BelreDexUrlStreamHandler.class.getClassLoader().getResource(path);
        if (resource == null) {
            // Webjar files sit under META-INF/resources, so lib/x.js is looked up again as
            // META-INF/resources/lib/x.js.
            resource = BelreDexUrlStreamHandler.class.getClassLoader().getResource("META-INF/resources/" + path);
        }
        if (resource == null) {
            // Neither place has the path.
            throw new FileNotFoundException(url.toString());
        }
        URL found = resource;
        // The resource is opened on the first connect only, not here.
        return new URLConnection(url) {
            private InputStream stream;

            @Override
            public void connect() throws IOException {
                if (!connected) {
                    stream = found.openStream();
                    connected = true;
                }
            }

            // Every call gives the same stream, as with other connections
            @Override
            public InputStream getInputStream() throws IOException {
                connect();
                return stream;
            }

            @Override
            public String getContentType() {
                return contentType(path);
            }
        };
    }

    /**
     * Chosen by suffix only, and case-sensitive: page.HTML gets application/octet-stream, as does
     * any other suffix.
     */
    static String contentType(String path) {
        if (path.endsWith(".html")) {
            return "text/html";
        } else if (path.endsWith(".js")) {
            return "application/javascript";
        } else if (path.endsWith(".css")) {
            return "text/css";
        } else if (path.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
