package ir.tapsell.plus;

public interface ExtendedMarker extends Function3 {
}
