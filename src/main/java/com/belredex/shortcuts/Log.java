package com.belredex.shortcuts;

import io.sentry.Sentry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Application log. Exceptions are also sent to error reporting while the project's error
 * reporting setting is on and a DSN is configured outside the code (sentry.dsn / SENTRY_DSN).
 */
public class Log {

    private static final Logger LOGGER = Logger.getLogger("com.belredex");

    public static void logException(Throwable e) {
        LOGGER.log(Level.SEVERE, String.valueOf(e), e);
        // Capture happens only while the SDK is initialized, so it is skipped after initSentry has
        // closed it.
        if (Sentry.isEnabled()) {
            Sentry.captureException(e);
        }
    }

    public static void debug(Object message) {
        // A Throwable is logged with its stack trace, not only as text.
        if (message instanceof Throwable) {
            LOGGER.log(Level.FINE, String.valueOf(message), (Throwable) message);
        } else {
            LOGGER.fine(String.valueOf(message));
        }
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void error(String message) {
        LOGGER.severe(message);
    }

    /**
     * Starts error reporting when the setting is on and stops it otherwise. The DSN comes only from
     * the SDK's external configuration; without one the SDK stays disabled and sends nothing.
     */
    public static void initSentry() {
        // Boolean.TRUE.equals treats a null setting as off.
        if (CoreUtils.settings != null && Boolean.TRUE.equals(CoreUtils.settings.isErrorReportingEnabled())) {
            Sentry.init(options -> {
                options.setDsn("");
                options.setEnableExternalConfiguration(true);
            });
        } else {
            // Closing stops reporting that an earlier call started, once the setting is switched
            // off.
            Sentry.close();
        }
    }
}
