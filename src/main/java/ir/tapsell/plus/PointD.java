package ir.tapsell.plus;

/**
 * Point encapsulating two double values.
 */
public final class PointD extends RecyclableObject {

    /**
     * Shared pool created with 64 and a prototype instance.
     */
    public static final ObjectPool POOL = ObjectPool.create(64, new PointD());

    static {
        // Set once at class load, before any caller can reach POOL.
        POOL.refillRatio = 0.5f;
    }

	/**
	 * x-coordinate of the point
	 */
	public double x = 0.0;

	/**
	 * y-coordinate of the point
	 */
	public double y = 0.0;

    /**
     * Hands an instance back to the pool.
     * Don't use that instance anymore after recycling it.
     */
    public static void recycle(PointD instance) {

        POOL.recycle(instance);
    }

    /**
     * Each new instance starts at x 0 and y 0.
     */
    @Override
    public final RecyclableObject instantiate() {
        return new PointD();
    }

	@Override
	public final String toString() {
		return "MPPointD, x: " + x + ", y: " + y;
	}
}
