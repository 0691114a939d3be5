/*
 * Stands in for the loader, Mixin, Mod Menu and the client. loadMod creates the entrypoints and
 * keeps the pickup handlers, joinWorld sets up the player and world, pickup sends a packet from a
 * new thread, tick runs the queued packets and then the end-tick callbacks, and renderFrame
 * records one HUD pass.
 */
package example;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2775;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Example host, a stand-in that plays Fabric Loader, Mixin, Mod Menu and the game, as they would. */
public class ExampleHost {
    public static final int PLAYER_ID = 1;
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;

    private final class_310 client = class_310.method_1551();
    private final class_634 networkHandler = new class_634();
    private final Map<Method, Object> pickupHandlers = new LinkedHashMap<>();
    private final Queue<class_2775> clientPackets = new ConcurrentLinkedQueue<>();
    private ModMenuApi modMenu;

    /** Starts the client entrypoints, creates the modmenu one, keeps each mixin's @Inject handler for method_11150. */
    public void loadMod() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject json = read(config.getAsString());
            for (JsonElement name : json.getAsJsonArray("client")) {
                Object mixin = create(json.get("package").getAsString() + "." + name.getAsString());
                for (Method method : mixin.getClass().getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    // Only @Inject handlers naming method_11150 are kept, and they are called
                    // directly by reflection, unlike Mixin, which weaves them into the game class.
                    if (inject != null && Arrays.asList(inject.method()).contains("method_11150")) {
                        method.setAccessible(true);
                        pickupHandlers.put(method, mixin);
                    }
                }
            }
        }
    }

    /** Joins a new world as the local player. */
    public void joinWorld() {
        client.field_1724 = new class_1297(PLAYER_ID);
        client.field_1687 = new class_310.World();
    }

    /** An item entity holding the stack joins the world; its pickup packet arrives on a network thread. */
    public void pickup(int entityId, class_1799 stack, int collectorId, int amount) throws Exception {
        client.field_1687.entities.put(entityId, new class_1542(entityId, stack));
        FutureTask<?> network = new FutureTask<>(() -> receive(new class_2775(entityId, collectorId, amount)));
        new Thread(network).start();
        // Waits for the network thread, so the packet has been queued before pickup returns; a
        // real connection does not block its caller.
        network.get();
    }

    /** The mixin handlers, then the game's, which hands an off-thread packet to the client thread. */
    private Void receive(class_2775 packet) throws Exception {
        for (Map.Entry<Method, Object> handler : pickupHandlers.entrySet()) {
            handler.getKey().invoke(handler.getValue(), packet, new CallbackInfo("method_11150", false));
        }
        if (client.method_18854()) networkHandler.method_11150(packet);
        else clientPackets.add(packet);
        return null;
    }

    /** One client tick: the packets handed over run, then the end-of-tick callbacks. */
    public void tick() throws Exception {
        while (!clientPackets.isEmpty()) receive(clientPackets.poll());
        ClientTickEvents.END_CLIENT_TICK.callbacks.forEach(callback -> callback.onEndTick(client));
    }

    /** One HUD frame; returns what it drew. */
    public List<class_332.Draw> renderFrame() {
        // The size is fixed at 320 by 240, while the game's scaled window size varies.
        class_332 context = new class_332(WIDTH, HEIGHT);
        HudRenderCallback.EVENT.callbacks.forEach(callback -> callback.onHudRender(context, new class_9779()));
        return context.drawn;
    }

    /** The settings screen, through the modmenu entrypoint's factory. */
    public ConfigBuilder.Screen openSettings() {
        return (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(new class_437());
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader in = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(resource))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static void print(String label, List<class_332.Draw> frame) {
        System.out.println(label + ":");
        frame.forEach(draw -> System.out.println("  " + draw));
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.loadMod();
        host.joinWorld();
        class_1792 diamondShard = new class_1792("Diamond Shard", class_1814.field_8906);
        System.out.println("The player picks up Diamond Shards, Pebbles and an Old Relic; entity 99 Gold Nuggets.");
        host.pickup(10, new class_1799(diamondShard, 2), PLAYER_ID, 2);
        host.pickup(11, new class_1799(new class_1792("Pebble", class_1814.field_8906), 5), PLAYER_ID, 5);
        host.pickup(12, new class_1799(new class_1792("Old Relic", class_1814.field_8904), 1), PLAYER_ID, 1);
        host.pickup(13, new class_1799(new class_1792("Gold Nugget", class_1814.field_8906), 4), 99, 4);
        host.tick();
        print("Tick 1", host.renderFrame());
        System.out.println("The player picks up 3 more Diamond Shards.");
        host.pickup(14, new class_1799(diamondShard, 3), PLAYER_ID, 3);
        for (int tick = 2; tick <= 50; tick++) {
            host.tick();
            if (tick == 2 || tick == 30 || tick == 50) print("Tick " + tick, host.renderFrame());
        }

        ConfigBuilder.Screen settings = host.openSettings();
        settings.entry("Show Material Icon").setValue(false);
        settings.entry("Position: Right Side of Crosshair").setValue(false);
        settings.entry("Display Lifetime (Ticks)").setValue(120);
        settings.entry("Max Opacity (%)").setValue(60);
        settings.save();
        System.out.println(settings.getTitle() + " saved: no icon, on the left, lifetime 120, opacity 60%.");
        host.tick();
        print("Tick 51", host.renderFrame());
    }
}
