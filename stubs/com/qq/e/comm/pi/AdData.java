// Stand-in for GDT's bound ad data (com.qq.e.comm.pi.AdData; GDT is not served): the creative's kind.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
