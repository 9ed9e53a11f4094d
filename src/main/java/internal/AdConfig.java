/*
 * Plain mutable holder of three ad flags, each false until set.
 */
package internal;

/**
 * The three ad flags FlagSnapshot copies.
 */
public class AdConfig {
    public boolean dynamiteEnabled;
    public boolean localEnabled;
    public boolean adshieldEnabled;
}
