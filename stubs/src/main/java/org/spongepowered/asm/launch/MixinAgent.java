/*
 * Before main runs, premain reads every mod's mixin configs, loads each listed mixin class and
 * files it under its target's internal name with its refmap entries. When a target loads,
 * transform parses it, applies its mixins in the order they were found rather than by priority,
 * and writes it back with frames recomputed; any failure halts the JVM. Unlike Mixin, only @Inject
 * at HEAD or TAIL and @ModifyVariable and @ModifyArgs at a call are woven, with no local capture.
 */
package org.spongepowered.asm.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Stand-in for Mixin's weaving, as a Java agent: applies the mixins of each fabric.mod.json's configs when their targets
 * load, names resolved through the refmap; only what Thirsty's mixins use. As with defaultRequire 1, a target, method or
 * call that is not found stops the game.
 */
public class MixinAgent implements ClassFileTransformer, Opcodes {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/";
    private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/";
    private static final String ARGS = "org/spongepowered/asm/mixin/injection/invoke/arg/Args";
    private static final String[] BOXES = {null, "java/lang/Boolean", "java/lang/Character", "java/lang/Byte", "java/lang/Short",
            "java/lang/Integer", "java/lang/Float", "java/lang/Long", "java/lang/Double"};
    private final Map<String, List<MixinClass>> mixins = new HashMap<>();

    private record MixinClass(ClassNode node, JsonObject refmap) {
    }

    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            // Fabric Loader also accepts entries here as objects naming a config and an
            // environment; only plain config-name strings are read here.
            for (JsonElement configName : json(mod).getAsJsonArray("mixins")) {
                JsonObject config = json(loader.getResource(configName.getAsString()));
                // Mixin treats the refmap as optional; a config without one makes this line throw
                // a NullPointerException.
                JsonObject refmap = json(loader.getResource(config.get("refmap").getAsString())).getAsJsonObject("mappings");
                String pkg = config.get("package").getAsString().replace('.', '/') + "/";
                // Mixin also reads a server list and applies client mixins only on the client;
                // here client mixins always apply and server ones never do.
                for (String side : List.of("mixins", "client")) {
                    for (JsonElement name : config.has(side) ? config.getAsJsonArray(side) : List.<JsonElement>of()) {
                        ClassNode node = new ClassNode();
                        try (InputStream in = loader.getResourceAsStream(pkg + name.getAsString().replace('.', '/') + ".class")) {
                            new ClassReader(in).accept(node, 0);
                        }
                        String target = ((Type) annotation(node.invisibleAnnotations, "Mixin").get("value")).getInternalName();
                        if (loader.getResource(target + ".class") == null) throw new IllegalStateException(node.name + ": no target " + target);
                        JsonObject mappings = refmap.has(node.name) ? refmap.getAsJsonObject(node.name) : new JsonObject();
                        agent.mixins.computeIfAbsent(target, key -> new ArrayList<>()).add(new MixinClass(node, mappings));
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    private static JsonObject json(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixins.containsKey(className)) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (MixinClass mixin : mixins.get(className)) {
                apply(mixin, target);
            }
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override
                protected String getCommonSuperClass(String first, String second) {
                    List<String> supers = new ArrayList<>();
                    for (String type = first; type != null; type = superName(type)) supers.add(type);
                    for (String type = second; type != null; type = superName(type)) {
                        if (supers.contains(type)) return type;
                    }
                    return "java/lang/Object";
                }
            };
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable e) {
            System.err.println("Mixin apply failed for " + className + ": " + e.getMessage());
            e.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    /** The super class of a type, read from its class file, so that no class is loaded while another is woven. */
    private static String superName(String type) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(type + ".class")) {
            return in == null ? null : new ClassReader(in).getSuperName();
        } catch (IOException e) {
            return null;
        }
    }

    private void apply(MixinClass mixin, ClassNode target) {
        ClassNode source = new ClassNode();
        mixin.node.accept(new ClassRemapper(source, new SimpleRemapper(mixin.node.name, target.name)));
        source.interfaces.stream().filter(type -> !target.interfaces.contains(type)).forEach(target.interfaces::add);
        for (FieldNode field : source.fields) {
            if (annotation(field.invisibleAnnotations, "Shadow") == null) target.fields.add(field);
        }
        for (MethodNode method : source.methods) {
            if (method.name.equals("<init>")) {
                addInitializers(method, target);
            } else if (annotation(method.invisibleAnnotations, "Shadow") == null) {
                target.methods.add(method);
                Map<String, Object> inject = annotation(method.invisibleAnnotations, "injection/Inject");
                Map<String, Object> modifyVariable = annotation(method.invisibleAnnotations, "injection/ModifyVariable");
                Map<String, Object> modifyArgs = annotation(method.invisibleAnnotations, "injection/ModifyArgs");
                if (inject != null) inject(target, mixin, method, inject);
                if (modifyVariable != null) modifyVariable(target, mixin, method, modifyVariable);
                if (modifyArgs != null) modifyArgs(target, mixin, method, modifyArgs);
            }
        }
    }

    /** What the mixin's constructor does after its super call (its field initializers) runs in each constructor of the target. */
    private static void addInitializers(MethodNode constructor, ClassNode target) {
        List<AbstractInsnNode> initializers = new ArrayList<>();
        boolean afterSuper = false;
        for (AbstractInsnNode insn : constructor.instructions) {
            if (afterSuper && insn.getOpcode() >= 0 && insn.getOpcode() != RETURN) initializers.add(insn);
            afterSuper |= insn instanceof MethodInsnNode call && call.name.equals("<init>");
        }
        for (MethodNode method : target.methods) {
            if (!method.name.equals("<init>")) continue;
            for (AbstractInsnNode insn : method.instructions) {
                if (insn instanceof MethodInsnNode call && call.name.equals("<init>") && call.owner.equals(target.superName)) {
                    InsnList copy = new InsnList();
                    initializers.forEach(initializer -> copy.add(initializer.clone(Map.of())));
                    method.instructions.insert(insn, copy);
                    break;
                }
            }
        }
    }

    private static void inject(ClassNode target, MixinClass mixin, MethodNode handler, Map<String, Object> inject) {
        MethodNode method = targetMethod(target, mixin, (String) inject.get("method"));
        String at = (String) values((AnnotationNode) inject.get("at")).get("value");
        Type returnType = Type.getReturnType(method.desc);
        String info = CALLBACK + (returnType.getSort() == Type.VOID ? "CallbackInfo" : "CallbackInfoReturnable");
        int infoLocal = method.maxLocals++;
        InsnList call = new InsnList();
        call.add(new TypeInsnNode(NEW, info));
        call.add(new InsnNode(DUP));
        call.add(new LdcInsnNode(Boolean.TRUE.equals(inject.get("cancellable")) ? 1 : 0));
        // Mixin builds its CallbackInfo with the target method's name as well as the cancellable
        // flag; here the callback gets only the flag.
        call.add(new MethodInsnNode(INVOKESPECIAL, info, "<init>", "(Z)V"));
        call.add(new VarInsnNode(ASTORE, infoLocal));
        loadThis(call, handler);
        loadArguments(call, method, Type.getArgumentTypes(handler.desc).length - 1);
        call.add(new VarInsnNode(ALOAD, infoLocal));
        call.add(invoke(target, handler));
        if (Boolean.TRUE.equals(inject.get("cancellable"))) {
            LabelNode proceed = new LabelNode();
            call.add(new VarInsnNode(ALOAD, infoLocal));
            call.add(new MethodInsnNode(INVOKEVIRTUAL, info, "isCancelled", "()Z"));
            call.add(new JumpInsnNode(IFEQ, proceed));
            if (returnType.getSort() != Type.VOID) {
                call.add(new VarInsnNode(ALOAD, infoLocal));
                call.add(new MethodInsnNode(INVOKEVIRTUAL, info, "getReturnValue", "()Ljava/lang/Object;"));
                unbox(call, returnType);
            }
            call.add(new InsnNode(returnType.getOpcode(IRETURN)));
            call.add(proceed);
        }
        switch (at) {
            case "HEAD" -> method.instructions.insert(call);
            case "TAIL" -> {
                AbstractInsnNode last = method.instructions.getLast();
                while (last.getOpcode() < IRETURN || last.getOpcode() > RETURN) last = last.getPrevious();
                method.instructions.insertBefore(last, call);
            }
            default -> throw new IllegalStateException(handler.name + ": @At(\"" + at + "\") is not supported");
        }
    }

    /** Just before each matching call, the local of the handler's type with the given ordinal becomes the handler's result. */
    private static void modifyVariable(ClassNode target, MixinClass mixin, MethodNode handler, Map<String, Object> modify) {
        MethodNode method = targetMethod(target, mixin, (String) modify.get("method"));
        Type type = Type.getArgumentTypes(handler.desc)[0];
        // Mixin's default ordinal of -1 requires exactly one local of the handler's type; here the
        // default is 0, so with several candidates the one in the lowest slot is taken instead of
        // failing.
        int ordinal = (Integer) modify.getOrDefault("ordinal", 0);
        // An ordinal in Mixin's @At would pick one call; here every matching call is changed.
        for (MethodInsnNode call : calls(method, mixin, (AnnotationNode) modify.get("at"))) {
            int index = method.instructions.indexOf(call);
            List<LocalVariableNode> locals = method.localVariables.stream()
                    .filter(local -> local.desc.equals(type.getDescriptor()))
                    .filter(local -> method.instructions.indexOf(local.start) <= index && index < method.instructions.indexOf(local.end))
                    .sorted(Comparator.comparingInt(local -> local.index)).toList();
            if (ordinal >= locals.size()) throw new IllegalStateException(handler.name + ": no local " + type + " with ordinal " + ordinal);
            InsnList replace = new InsnList();
            loadThis(replace, handler);
            replace.add(new VarInsnNode(type.getOpcode(ILOAD), locals.get(ordinal).index));
            loadArguments(replace, method, Type.getArgumentTypes(handler.desc).length - 1);
            replace.add(invoke(target, handler));
            replace.add(new VarInsnNode(type.getOpcode(ISTORE), locals.get(ordinal).index));
            method.instructions.insertBefore(call, replace);
        }
    }

    /** Each matching call's arguments go through an Args that the handler may change. */
    private static void modifyArgs(ClassNode target, MixinClass mixin, MethodNode handler, Map<String, Object> modify) {
        MethodNode method = targetMethod(target, mixin, (String) modify.get("method"));
        // As with @ModifyVariable here, any @At ordinal is ignored and every matching call is
        // wrapped.
        for (MethodInsnNode call : calls(method, mixin, (AnnotationNode) modify.get("at"))) {
            Type[] arguments = Type.getArgumentTypes(call.desc);
            int[] slots = new int[arguments.length];
            InsnList wrap = new InsnList();
            for (int i = 0; i < arguments.length; i++) {
                slots[i] = method.maxLocals;
                method.maxLocals += arguments[i].getSize();
                wrap.insert(new VarInsnNode(arguments[i].getOpcode(ISTORE), slots[i]));
            }
            int argsLocal = method.maxLocals++;
            // Mixin hands the handler an Args subclass that it generates for the call's
            // descriptor; here Args is constructed directly from the boxed array.
            wrap.add(new TypeInsnNode(NEW, ARGS));
            wrap.add(new InsnNode(DUP));
            wrap.add(new LdcInsnNode(arguments.length));
            wrap.add(new TypeInsnNode(ANEWARRAY, "java/lang/Object"));
            for (int i = 0; i < arguments.length; i++) {
                wrap.add(new InsnNode(DUP));
                wrap.add(new LdcInsnNode(i));
                wrap.add(new VarInsnNode(arguments[i].getOpcode(ILOAD), slots[i]));
                if (arguments[i].getSort() < Type.ARRAY) {
                    String box = BOXES[arguments[i].getSort()];
                    wrap.add(new MethodInsnNode(INVOKESTATIC, box, "valueOf", "(" + arguments[i].getDescriptor() + ")L" + box + ";"));
                }
                wrap.add(new InsnNode(AASTORE));
            }
            wrap.add(new MethodInsnNode(INVOKESPECIAL, ARGS, "<init>", "([Ljava/lang/Object;)V"));
            wrap.add(new VarInsnNode(ASTORE, argsLocal));
            loadThis(wrap, handler);
            wrap.add(new VarInsnNode(ALOAD, argsLocal));
            wrap.add(invoke(target, handler));
            for (int i = 0; i < arguments.length; i++) {
                wrap.add(new VarInsnNode(ALOAD, argsLocal));
                wrap.add(new LdcInsnNode(i));
                wrap.add(new MethodInsnNode(INVOKEVIRTUAL, ARGS, "get", "(I)Ljava/lang/Object;"));
                unbox(wrap, arguments[i]);
            }
            method.instructions.insertBefore(call, wrap);
        }
    }

    private static String resolve(MixinClass mixin, String name) {
        return mixin.refmap.has(name) ? mixin.refmap.get(name).getAsString() : name;
    }

    private static MethodNode targetMethod(ClassNode target, MixinClass mixin, String name) {
        String reference = resolve(mixin, name);
        String member = reference.substring(reference.indexOf(';') + 1);
        String methodName = member.contains("(") ? member.substring(0, member.indexOf('(')) : member;
        return target.methods.stream()
                .filter(method -> method.name.equals(methodName) && (!member.contains("(") || member.endsWith(method.desc)))
                .findFirst().orElseThrow(() -> new IllegalStateException("no method " + name + " (" + reference + ") in " + target.name));
    }

    /** The calls that an @At("INVOKE") names, its target resolved through the refmap. */
    private static List<MethodInsnNode> calls(MethodNode method, MixinClass mixin, AnnotationNode at) {
        String reference = resolve(mixin, (String) values(at).get("target"));
        List<MethodInsnNode> calls = new ArrayList<>();
        for (AbstractInsnNode insn : method.instructions) {
            // Mixin also matches a target that omits the owner or descriptor; here owner, name and
            // descriptor must all be equal.
            if (insn instanceof MethodInsnNode call && reference.equals("L" + call.owner + ";" + call.name + call.desc)) calls.add(call);
        }
        if (calls.isEmpty()) throw new IllegalStateException("no call " + reference + " in " + method.name);
        return calls;
    }

    private static void loadThis(InsnList list, MethodNode handler) {
        if ((handler.access & ACC_STATIC) == 0) list.add(new VarInsnNode(ALOAD, 0));
    }

    /** Loads the first arguments of the target method, as many as the handler takes of them. */
    private static void loadArguments(InsnList list, MethodNode method, int count) {
        int local = (method.access & ACC_STATIC) == 0 ? 1 : 0;
        for (Type argument : Arrays.copyOf(Type.getArgumentTypes(method.desc), count)) {
            list.add(new VarInsnNode(argument.getOpcode(ILOAD), local));
            local += argument.getSize();
        }
    }

    private static MethodInsnNode invoke(ClassNode target, MethodNode handler) {
        boolean isStatic = (handler.access & ACC_STATIC) != 0;
        return new MethodInsnNode(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, false);
    }

    private static void unbox(InsnList list, Type type) {
        if (type.getSort() >= Type.ARRAY) {
            list.add(new TypeInsnNode(CHECKCAST, type.getInternalName()));
            return;
        }
        String box = BOXES[type.getSort()];
        list.add(new TypeInsnNode(CHECKCAST, box));
        list.add(new MethodInsnNode(INVOKEVIRTUAL, box, type.getClassName() + "Value", "()" + type.getDescriptor()));
    }

    private static Map<String, Object> annotation(List<AnnotationNode> annotations, String name) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals(MIXIN + name + ";")) return values(annotation);
        }
        return null;
    }

    private static Map<String, Object> values(AnnotationNode annotation) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
        }
        return values;
    }
}
