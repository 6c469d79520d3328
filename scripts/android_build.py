#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources: puts each AAR's classes into
target/classes, rewrites the AARs' resources for Debian's aapt 1, compiles them with the app's
res/ into target/resources.ap_ and generates R (plus R2 and each library's R) into
target/generated-sources/r.

Usage: android_build.py <project dir> <target dir>   (the AARs are in <target dir>/aar)"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.norrarex.app2'
# Own code that names R unqualified from another package, as a library module would.
EXTRA_R_PACKAGES = ['com.norrarex.gms']

project, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(target, 'aar')
classes_dir = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
gen_dir = os.path.join(target, 'generated-sources', 'r')


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', dump))


def aars():
    for root, _, files in os.walk(aar_dir):
        for name in sorted(files):
            if name.endswith('.aar'):
                yield os.path.join(root, name)


def extract_classes(aar):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class') and not member.startswith('META-INF/'):
                            jar.extract(member, classes_dir)


def rewrite_values(text, known, renamed):
    """aapt 1 knows no <id>, format= on android: attrs in styleables, or attrs newer than its
    framework: those leave the styleables, and R gets an alias to the library's own attr."""
    text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([\w.]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        def attr(a):
            name = re.search(r'name="android:(\w+)"', a.group(0)).group(1)
            if name in known:
                return '<attr name="android:%s"/>' % name
            renamed.add((m.group(1), name))
            return ''
        return re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*/>', attr, m.group(0))
    text = re.sub(r'<declare-styleable name="(\w+)">.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def rewrite_xml(text, known):
    """Drops android: attributes newer than aapt's framework; lStar is the library's own attr."""
    def attr(m):
        name = m.group(1)
        if name in known:
            return m.group(0)
        if name == 'lStar':
            return ' app:lStar=' + m.group(2)
        return ''
    text = re.sub(r'\s+android:(\w+)=("[^"]*")', attr, text)
    if 'app:lStar' in text and 'xmlns:app=' not in text:
        text = re.sub(r'(<\w[\w.]*)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
    return text


def extract_res(aar, known, renamed):
    """Returns (res dir or None, package) for one AAR."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([\w.]+)"', manifest).group(1)
        entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not entries:
            return None, package
        shutil.rmtree(out, ignore_errors=True)
        texts = {e: z.read(e).decode('utf-8') for e in entries if e.endswith('.xml')}
        macros = dict(m for t in texts.values() for m in re.findall(r'<macro name="(\w+)">([^<]*)</macro>', t))
        # aapt 1 wants an id declared before a layout refers to it ahead of its @+id.
        ids = {i for t in texts.values() for i in re.findall(r'@\+id/(\w+)', t)}
        texts['res/values/aapt1_ids.xml'] = '<resources>%s</resources>' % ''.join(
            '<item type="id" name="%s"/>' % i for i in sorted(ids))
        entries.append('res/values/aapt1_ids.xml')
        for entry in entries:
            folder = entry.split('/')[1]
            version = re.search(r'-v(\d+)', folder)
            if version and int(version.group(1)) > 29:
                continue
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if entry.endswith('.xml'):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)].strip(), texts[entry])
                text = rewrite_values(text, known, renamed) if folder.startswith('values') else rewrite_xml(text, known)
                data = text.encode('utf-8')
            else:
                data = z.read(entry)
            with open(path, 'wb') as f:
                f.write(data)
    return os.path.join(out, 'res'), package


def generate_r(packages, renamed):
    r_path = os.path.join(gen_dir, *APP_PACKAGE.split('.'), 'R.java')
    with open(r_path) as f:
        r = f.read()
    # Library R classes extend these inner classes, so they can't stay final.
    r = r.replace('public static final class', 'public static class')
    for styleable, attr in sorted(renamed):
        m = re.search(r'public static final int %s_%s = (\w+);' % (styleable, attr), r)
        if m:
            r = r.replace(m.group(0), m.group(0) + '\n        public static final int %s_android_%s = %s;'
                          % (styleable, attr, m.group(1)))
    with open(r_path, 'w') as f:
        f.write(r)
    with open(os.path.join(os.path.dirname(r_path), 'R2.java'), 'w') as f:
        f.write(re.sub(r'\bclass R\b', 'class R2', r, count=1))
    types = re.findall(r'public static class (\w+) \{', r)
    for package in sorted(packages):
        if package == APP_PACKAGE:
            continue
        path = os.path.join(gen_dir, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        inner = ''.join('    public static final class %s extends %s.R.%s { }\n' % (t, APP_PACKAGE, t) for t in types)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, inner))


def main():
    known = framework_attrs()
    renamed = set()
    res_dirs, packages = [], set(EXTRA_R_PACKAGES)
    os.makedirs(classes_dir, exist_ok=True)
    for aar in aars():
        extract_classes(aar)
        res, package = extract_res(aar, known, renamed)
        packages.add(package)
        if res:
            res_dirs.append(res)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(project, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-S', os.path.join(project, 'src/main/res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['-J', gen_dir, '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    generate_r(packages, renamed)


main()
