package com.selrolin.studyeasily.util.data;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells course resources apart by their address or file name.
 */
public class UserUtils {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "m3u8", "flv", "avi", "mov", "3gp", "mkv", "wmv", "rmvb");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "wav", "aac", "m4a", "amr", "wma");
    private static final List<String> WEB_PAGES = Arrays.asList("html", "htm");
    private static final List<String> ARCHIVES = Arrays.asList("zip", "rar", "7z", "tar", "gz");

    /** The lower-case extension of the address's last path part, without query or fragment. */
    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        String p = path.split("[?#]", 2)[0];
        String name = p.substring(p.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A picture that serves as a resource's cover (its file name says "cover"). */
    public static boolean isCoverImageUrl(String url) {
        return isImageUrl(url) && url.substring(url.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT).contains("cover");
    }

    public static boolean isImageUrl(String url) {
        return IMAGES.contains(extension(url));
    }

    public static boolean isWebUrl(String url) {
        return WEB_PAGES.contains(extension(url));
    }

    public static boolean isVideoUrl(String url) {
        return VIDEOS.contains(extension(url));
    }

    /** A video embedded through an iframe snippet or player page. */
    public static boolean isIframeVideoUrl(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).contains("iframe");
    }

    /** A resource without an address can't be opened. */
    public static boolean isUnsupportedUrl(String url) {
        return isBlank(url);
    }

    /** Audio or video, whose play progress is tracked. */
    public static boolean isMediaFile(String fileName) {
        String ext = extension(fileName);
        return VIDEOS.contains(ext) || AUDIOS.contains(ext);
    }

    public static boolean isFolder(String path) {
        return path != null && path.endsWith("/");
    }

    public static boolean isArchive(String path) {
        return ARCHIVES.contains(extension(path));
    }

    public static boolean isPdfFile(String path) {
        return "pdf".equals(extension(path));
    }

    public static boolean isWordFile(String path) {
        String ext = extension(path);
        return "doc".equals(ext) || "docx".equals(ext);
    }

    public static boolean isPptFile(String path) {
        String ext = extension(path);
        return "ppt".equals(ext) || "pptx".equals(ext);
    }
}
