// Stand-in for Luban (top.zibin.luban), not served by any registry.
package top.zibin.luban;

public interface OnRenameListener {
    /** The file name of the compressed copy of filePath. */
    String rename(String filePath);
}
