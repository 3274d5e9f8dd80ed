/*
 * All three methods have empty bodies, so calls keep nothing.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

public class StringSink {
    public void append(String str) { }

    public void setClosed(boolean z) { }

    public void setPrefix(String str) { }
}
