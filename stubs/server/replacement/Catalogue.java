// The shop's catalogue for the replacement server (stands for the backend's product database): a few categories,
// brands and products, each product with its SKUs (size, stock, price). Data only, plus lookups other areas use
// (orders price their lines with sku(id).price and take stock with take()). Prices are in fen (1/100 yuan).
package replacement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Catalogue {
    private Catalogue() {
    }

    public static final class Category {
        public final String id;
        public final String name;

        Category(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Brand {
        public final String id;
        public final String name;
        public final String logo;

        Brand(String id, String name) {
            this.id = id;
            this.name = name;
            this.logo = picture("brand-" + id + ".png");
        }
    }

    public static final class Sku {
        public final String id;
        public final String productId;
        public final String spec;
        /** Unit price in fen. */
        public final int price;
        volatile int stock;

        Sku(String id, String productId, String spec, int price, int stock) {
            this.id = id;
            this.productId = productId;
            this.spec = spec;
            this.price = price;
            this.stock = stock;
        }

        public int stock() {
            return stock;
        }
    }

    public static final class Product {
        public final String id;
        public final String name;
        public final String categoryId;
        public final String brandId;
        /** Sale price, market (tag) price and VIP price, in fen. */
        public final int price;
        public final int tagPrice;
        public final int vipPrice;
        public final List<Sku> skus = new ArrayList<>();

        Product(String id, String name, String categoryId, String brandId, int price, int tagPrice, int vipPrice) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.brandId = brandId;
            this.price = price;
            this.tagPrice = tagPrice;
            this.vipPrice = vipPrice;
        }

        Product sku(String spec, int stock) {
            skus.add(new Sku(id + "-" + spec, id, spec, price, stock));
            return this;
        }

        public int stock() {
            int sum = 0;
            for (Sku s : skus) {
                sum += s.stock;
            }
            return sum;
        }

        public Brand brand() {
            return BRANDS.get(brandId);
        }

        /** The product's n-th picture (1 is the main one; each product has two). */
        public String picture(int n) {
            return Catalogue.picture(id + "-" + n + ".png");
        }
    }

    public static final List<Category> CATEGORIES = new ArrayList<>();
    public static final Map<String, Brand> BRANDS = new LinkedHashMap<>();
    /** Every product, in catalogue (feed) order. */
    public static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, Sku> SKUS = new LinkedHashMap<>();

    static {
        CATEGORIES.add(new Category("1", "女装"));
        CATEGORIES.add(new Category("2", "男装"));
        CATEGORIES.add(new Category("3", "童装"));
        for (Brand b : new Brand[]{new Brand("b1", "云裳"), new Brand("b2", "北岭"), new Brand("b3", "小禾")}) {
            BRANDS.put(b.id, b);
        }
        // Women's wear: 12 products, enough for more than one feed page (see ShoppingRoutes.PAGE_SIZE).
        for (int i = 1; i <= 12; i++) {
            add(new Product("p1" + String.format("%02d", i), "云裳连衣裙 " + i + " 号款", "1", "b1", 19900 + i * 100, 39900, 18900)
                    .sku("S", i % 4 == 0 ? 0 : 3).sku("M", 5).sku("L", 2));
        }
        add(new Product("p201", "北岭羊毛大衣", "2", "b2", 59900, 129900, 55900).sku("M", 1).sku("L", 4).sku("XL", 0));
        add(new Product("p202", "北岭牛仔夹克", "2", "b2", 29900, 49900, 27900).sku("L", 6));
        add(new Product("p203", "北岭连帽卫衣", "2", "b2", 15900, 25900, 14900).sku("M", 0).sku("L", 0));
        add(new Product("p301", "小禾儿童羽绒服", "3", "b3", 25900, 45900, 23900).sku("110", 2).sku("120", 3));
        // Category 4 stays empty on purpose: no product is filed under it.
        CATEGORIES.add(new Category("4", "配饰"));
    }

    private static void add(Product p) {
        PRODUCTS.put(p.id, p);
        for (Sku s : p.skus) {
            SKUS.put(s.id, s);
        }
    }

    /** A picture this server serves, by its file name in stubs/server/h5/img (see WebRoutes). */
    public static String picture(String name) {
        return "http://127.0.0.1:" + Integer.getInteger("server.port", ReplacementServer.PORT) + "/h5/img/" + name;
    }

    public static Product product(String id) {
        return id == null ? null : PRODUCTS.get(id);
    }

    /** The SKU of this id (price in fen, stock()), or null. */
    public static Sku sku(String id) {
        return id == null ? null : SKUS.get(id);
    }

    /** Takes count pieces of the SKU's stock; false (and nothing taken) when it has fewer. */
    public static synchronized boolean take(String skuId, int count) {
        Sku s = sku(skuId);
        if (s == null || count <= 0 || s.stock < count) {
            return false;
        }
        s.stock -= count;
        return true;
    }

    /** Puts stock back (a cancelled order). */
    public static synchronized void putBack(String skuId, int count) {
        Sku s = sku(skuId);
        if (s != null && count > 0) {
            s.stock += count;
        }
    }

    public static List<Product> products() {
        return Collections.unmodifiableList(new ArrayList<>(PRODUCTS.values()));
    }
}
