/*
 * File filter accepting entries whose bare file name, not the full path, matches the whole
 * pattern.
 */
package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class PatternFileFilter implements FileFilter {
    final Pattern pattern;
    PatternFileFilter ( Pattern pattern) { super(); this.pattern = pattern; }
    public boolean accept (File pathname) { return this.pattern.matcher(pathname.getName()).matches(); 
    } 
}
