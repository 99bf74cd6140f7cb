/*
 * Stand-in for the TV itself behind its ADB shell: a small device state (packages with their type
 * and state for user 0, display size and density, system properties, a storage folder) loaded
 * from device.json beside this file, and the shell commands the app sends, which change that
 * state for real. Anything else answers as the TV's shell does for an unknown command.
 */
package stubs.device;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Device {
    /** One package as device.json gives it: type SYSTEM or USER, state ENABLED, DISABLED or UNINSTALLED. */
    public static final class Package {
        public String name;
        public String type;
        public String state;
    }

    /** What a command printed and its exit code. */
    public static final class Result {
        public final String output;
        public final int exitCode;

        Result(String output, int exitCode) {
            this.output = output;
            this.exitCode = exitCode;
        }
    }

    private static final class Data {
        List<Package> packages;
        Map<String, String> properties;
        Map<String, Integer> display;
        List<String> storage;
    }

    public final Map<String, Package> packages = new LinkedHashMap<>();
    public final Map<String, String> properties;
    /** The folder that holds the device's /storage and /data/local/tmp. */
    public final File root;
    public final int physicalWidth, physicalHeight, physicalDensity;
    public String overrideSize;
    public Integer overrideDensity;

    public Device(File dataFile) throws IOException {
        Data data;
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        for (Package p : data.packages) {
            packages.put(p.name, p);
        }
        properties = data.properties;
        physicalWidth = data.display.get("width");
        physicalHeight = data.display.get("height");
        physicalDensity = data.display.get("density");
        root = Files.createTempDirectory("device").toFile();
        new File(root, "data/local/tmp").mkdirs();
        for (String volume : data.storage) {
            new File(root, "storage/" + volume).mkdirs();
        }
    }

    public String property(String key) {
        return properties.getOrDefault(key, "");
    }

    /** A path on the device: /storage and /data/local/tmp lie in root, the rest is shared with the app. */
    public File file(String path) {
        return path.startsWith("/storage") || path.startsWith("/data/local/tmp") ? new File(root, path) : new File(path);
    }

    public synchronized Result run(String commandLine) {
        List<String> words = split(commandLine);
        if (words.isEmpty()) {
            return ok("");
        }
        List<String> args = words.subList(1, words.size());
        try {
            switch (words.get(0)) {
                case "pm":
                    return pm(args);
                case "cmd":
                    if (args.size() > 1 && args.get(0).equals("package") && args.get(1).equals("install-existing")) {
                        return installExisting(operand(args));
                    }
                    break;
                case "am":
                    if (!args.isEmpty() && args.get(0).equals("force-stop")) {
                        return ok("");
                    }
                    break;
                case "wm":
                    return wm(args);
                case "getprop":
                    return getprop(args);
                case "ls":
                    return ls(args);
                case "cp":
                    return cp(args);
                case "rm":
                    return rm(args);
                default:
                    return new Result("/system/bin/sh: " + words.get(0) + ": inaccessible or not found\n", 127);
            }
        } catch (IOException e) {
            return new Result(words.get(0) + ": " + e.getMessage() + "\n", 1);
        }
        return new Result("Unknown command: " + commandLine + "\n", 1);
    }

    private Result pm(List<String> args) throws IOException {
        String sub = args.isEmpty() ? "" : args.get(0);
        String pkg = operand(args);
        Package p = packages.get(pkg);
        switch (sub) {
            case "list":
                return listPackages(args);
            case "disable-user":
                if (p == null) {
                    return unknownPackage(pkg);
                }
                p.state = "DISABLED";
                return ok("Package " + pkg + " new state: disabled-user\n");
            case "enable":
                if (p == null || p.state.equals("UNINSTALLED")) {
                    return unknownPackage(pkg);
                }
                p.state = "ENABLED";
                return ok("Package " + pkg + " new state: enabled\n");
            case "uninstall":
                if (p == null || p.state.equals("UNINSTALLED")) {
                    return new Result("Failure [not installed for 0]\n", 1);
                }
                p.state = "UNINSTALLED";
                return ok("Success\n");
            case "install":
                return install(file(pkg));
            default:
                return new Result("Unknown command: " + sub + "\n", 1);
        }
    }

    /** pm list packages [-s] [-3] [-u] [-d] [-e] [filter] */
    private Result listPackages(List<String> args) {
        StringBuilder out = new StringBuilder();
        String filter = args.size() > 2 && !args.get(args.size() - 1).startsWith("-") ? args.get(args.size() - 1) : "";
        for (Package p : packages.values()) {
            boolean shown = (!p.state.equals("UNINSTALLED") || args.contains("-u"))
                    && (!args.contains("-s") || p.type.equals("SYSTEM"))
                    && (!args.contains("-3") || p.type.equals("USER"))
                    && (!args.contains("-d") || p.state.equals("DISABLED"))
                    && (!args.contains("-e") || p.state.equals("ENABLED"))
                    && p.name.contains(filter);
            if (shown) {
                out.append("package:").append(p.name).append('\n');
            }
        }
        return ok(out.toString());
    }

    private Result installExisting(String pkg) {
        Package p = packages.get(pkg);
        if (p == null) {
            return new Result("Package " + pkg + " doesn't exist\n", 1);
        }
        p.state = "ENABLED";
        return ok("Package " + pkg + " installed for user: 0\n");
    }

    /** Reads the package name from the APK with Debian's aapt, as the TV's package manager would. */
    private Result install(File apk) throws IOException {
        if (!apk.isFile()) {
            return new Result("Failure [INSTALL_FAILED_INVALID_URI]\n", 1);
        }
        Process aapt = new ProcessBuilder("aapt", "dump", "badging", apk.getPath()).redirectErrorStream(true).start();
        Matcher name = Pattern.compile("package: name='([^']+)'").matcher(new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!name.find()) {
            return new Result("Failure [INSTALL_PARSE_FAILED_NOT_APK]\n", 1);
        }
        Package p = packages.get(name.group(1));
        if (p == null) {
            p = new Package();
            p.name = name.group(1);
            p.type = "USER";
            packages.put(p.name, p);
        }
        p.state = "ENABLED";
        return ok("Success\n");
    }

    private Result wm(List<String> args) {
        boolean size = !args.isEmpty() && args.get(0).equals("size");
        if (!size && (args.isEmpty() || !args.get(0).equals("density"))) {
            return new Result("Unknown command: " + String.join(" ", args) + "\n", 1);
        }
        if (args.size() > 1) {
            String value = args.get(1);
            if (size) {
                overrideSize = value.equals("reset") ? null : value;
            } else {
                overrideDensity = value.equals("reset") ? null : Integer.valueOf(value);
            }
            return ok("");
        }
        if (size) {
            return ok("Physical size: " + physicalWidth + "x" + physicalHeight + "\n" + (overrideSize == null ? "" : "Override size: " + overrideSize + "\n"));
        }
        return ok("Physical density: " + physicalDensity + "\n" + (overrideDensity == null ? "" : "Override density: " + overrideDensity + "\n"));
    }

    private Result getprop(List<String> args) {
        if (!args.isEmpty()) {
            return ok(property(args.get(0)) + "\n");
        }
        StringBuilder out = new StringBuilder();
        properties.forEach((key, value) -> out.append('[').append(key).append("]: [").append(value).append("]\n"));
        return ok(out.toString());
    }

    private Result ls(List<String> args) {
        boolean longFormat = args.contains("-l");
        String path = operand(args);
        File dir = file(path);
        String[] names = dir.list();
        if (names == null) {
            return new Result("ls: " + path + ": No such file or directory\n", 1);
        }
        Arrays.sort(names);
        StringBuilder out = new StringBuilder(longFormat ? "total " + names.length + "\n" : "");
        for (String name : names) {
            File f = new File(dir, name);
            if (longFormat) {
                out.append(f.isDirectory() ? "drwxrwx--x 2 root sdcard_rw 4096" : "-rw-rw---- 1 root sdcard_rw " + f.length()).append(" 2026-01-01 00:00 ");
            }
            out.append(name).append('\n');
        }
        return ok(out.toString());
    }

    private Result cp(List<String> args) throws IOException {
        File source = file(args.get(args.size() - 2));
        File target = file(args.get(args.size() - 1));
        if (!source.isFile()) {
            return new Result("cp: " + args.get(args.size() - 2) + ": No such file or directory\n", 1);
        }
        if (target.isDirectory()) {
            target = new File(target, source.getName());
        }
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return ok("");
    }

    private Result rm(List<String> args) {
        String path = operand(args);
        return file(path).delete() ? ok("") : new Result("rm: " + path + ": No such file or directory\n", 1);
    }

    private static Result ok(String output) {
        return new Result(output, 0);
    }

    private static Result unknownPackage(String pkg) {
        return new Result("Error: java.lang.IllegalArgumentException: Unknown package: " + pkg + "\n", 1);
    }

    /** The last word, the package or path the command acts on. */
    private static String operand(List<String> args) {
        return args.isEmpty() ? "" : args.get(args.size() - 1);
    }

    /** Splits a command line into words as the shell does: quotes and backslashes. */
    static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean inWord = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\'') {
                int end = line.indexOf('\'', i + 1);
                end = end < 0 ? line.length() : end;
                word.append(line, i + 1, end);
                i = end;
                inWord = true;
            } else if (c == '"') {
                for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
                    word.append(line.charAt(i) == '\\' && i + 1 < line.length() ? line.charAt(++i) : line.charAt(i));
                }
                inWord = true;
            } else if (c == '\\' && i + 1 < line.length()) {
                word.append(line.charAt(++i));
                inWord = true;
            } else if (Character.isWhitespace(c)) {
                if (inWord) {
                    words.add(word.toString());
                    word.setLength(0);
                    inWord = false;
                }
            } else {
                word.append(c);
                inWord = true;
            }
        }
        if (inWord) {
            words.add(word.toString());
        }
        return words;
    }
}
