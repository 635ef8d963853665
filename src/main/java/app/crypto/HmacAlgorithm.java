package app.crypto;

/**
 * HMAC algorithms by their JCA names; toString gives the name.
 */
public enum HmacAlgorithm {

    HMAC_SHA_256("HmacSHA256");

    private final String name;

    HmacAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
