/*
 * Accepts file names ending in ".txt". The match is case-sensitive, so "A.TXT" is rejected, and
 * the stored owner is not consulted.
 */
package cn.belrotra.util;

import java.io.File;
import java.io.FilenameFilter;

class TxtFileFilter implements FilenameFilter {

    final AppManager owner;
    
    TxtFileFilter(AppManager manager) {
       this.owner = manager;
    }
    
    @Override
    public boolean accept(File file, String filename) {
       return filename.endsWith(".txt");
    }
    
}
