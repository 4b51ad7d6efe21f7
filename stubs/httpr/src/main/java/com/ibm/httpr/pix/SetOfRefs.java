// Stand-in for the HTTPR large-file transfer (com.ibm.httpr.pix): the transfers PixStateMgr lists.
package com.ibm.httpr.pix;

import java.util.Iterator;
import java.util.List;

public class SetOfRefs {
    private final List<FileRef> refs;

    SetOfRefs(List<FileRef> refs) {
        this.refs = refs;
    }

    public FileIterator iterator() {
        return new FileIterator(refs.iterator());
    }

    public static class FileIterator {
        private final Iterator<FileRef> refs;

        FileIterator(Iterator<FileRef> refs) {
            this.refs = refs;
        }

        public boolean hasNext() {
            return refs.hasNext();
        }

        public FileRef next() {
            return refs.next();
        }
    }
}
