#!/usr/bin/env python3
"""Puts the AAR libraries' classes on the class path and compiles all resources with aapt v1.

Maven lists the AARs (target/aars.txt, target/test-aars.txt); their classes.jar and libs/*.jar
are unpacked into target/classes (test-only ones into target/test-classes). Each library's res
folder is copied to target/aar-res with the few rewrites that aapt v1 needs, then one aapt call
builds target/resources.ap_ and the R classes of the app and of every library.
"""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
root = os.path.dirname(target)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def listed(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(target, "aar-jars", os.path.basename(aar) + "-" + entry.replace("/", "_"))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as out:
                    out.write(z.read(entry))
                with zipfile.ZipFile(jar) as classes:
                    for member in classes.namelist():
                        if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                            classes.extract(member, dest)


def above_v29(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > 29


def fix_values(text, macros):
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = text.replace("</id>", "</item>")
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    # an android: attribute inside a styleable may not be given a format again
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    return text


def copy_res(aar, dest):
    macros = {}
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        for n in names:
            if n.endswith(".xml"):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode("utf-8")):
                    macros[m.group(1)] = m.group(2)
        for n in names:
            folder = n.split("/")[1]
            if above_v29(folder):
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                for key, value in macros.items():
                    text = text.replace("@macro/" + key, value)
                if folder.startswith("values"):
                    text = fix_values(text, macros)
                else:
                    text = re.sub(r"\"@id/", "\"@+id/", text)
                data = text.encode("utf-8")
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        has_symbols = "R.txt" in z.namelist() and z.getinfo("R.txt").file_size > 0
    package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
    return package if has_symbols else None


def main():
    runtime = listed("aars.txt")
    test_only = [a for a in listed("test-aars.txt") if a not in runtime]
    stamp = os.path.join(target, "aars.stamp")
    key = "\n".join(runtime + test_only)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    res_root = os.path.join(target, "aar-res")
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in runtime + test_only:
        name = os.path.basename(aar)[:-4]
        if fresh:
            unpack_classes(aar, os.path.join(target, "classes" if aar in runtime else "test-classes"))
        if aar in test_only:
            continue
        dest = os.path.join(res_root, name)
        if fresh:
            package = copy_res(aar, dest)
            with open(dest + ".package", "w") as f:
                f.write(package or "")
        package = open(dest + ".package").read() if os.path.exists(dest + ".package") else ""
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        if package and package not in packages and package != "com.rin.app.wallpaper":
            packages.append(package)
    with open(stamp, "w") as f:
        f.write(key)

    gen = os.path.join(target, "generated-sources", "r")
    symbols = os.path.join(target, "symbols")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
               "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
               "-S", os.path.join(root, "src/main/res")]
    for d in res_dirs:
        command += ["-S", d]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-J", gen, "-F", os.path.join(target, "resources.ap_"),
                "--output-text-symbols", symbols, "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)


main()
