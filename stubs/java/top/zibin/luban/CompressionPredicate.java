// Stand-in for Luban (top.zibin.luban), not served by any registry.
package top.zibin.luban;

public interface CompressionPredicate {
    /** true: compress the image at path; false: hand it back as it is. */
    boolean apply(String path);
}
